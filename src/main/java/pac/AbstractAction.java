/*
 * Base for callbacks that receive a single integer argument.
 */
package pac;

public abstract class AbstractAction
{
	abstract public void action(final int i);
} // AbstractAction
