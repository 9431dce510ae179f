package nordato.signomial;

/**
 * Holder for a solution of a signomial program; it has no values yet.
 */
public class SignomialSolution {
}
