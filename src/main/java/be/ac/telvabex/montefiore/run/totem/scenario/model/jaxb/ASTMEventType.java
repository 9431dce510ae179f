package be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb;

/**
 * Definition for events of one AS and its traffic matrix; no members of its own.
 */
public interface ASTMEventType extends ASEventType
{
}
