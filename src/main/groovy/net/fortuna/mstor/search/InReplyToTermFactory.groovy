/*
 * Builds an InReplyToSearchTerm for a builder node from an MStorMessage given either as the node
 * value or as its message attribute.
 */
package net.fortuna.mstor.search

import groovy.util.AbstractFactory
import groovy.util.FactoryBuilderSupport

import net.fortuna.mstor.MStorMessage

public class InReplyToTermFactory extends AbstractFactory {

    /* (non-Javadoc)
     * @see groovy.util.Factory#newInstance(groovy.util.FactoryBuilderSupport, java.lang.Object, java.lang.Object, java.util.Map)
     */
    @Override
    public Object newInstance(final FactoryBuilderSupport builder, final Object name,
            final Object value, final Map attributes)
            throws InstantiationException, IllegalAccessException {
        
        MStorMessage message = null
        
        // This is true only for a non-null MStorMessage value, and a value of another type throws,
        // so the attribute is read only when the node has no value.
        if (FactoryBuilderSupport.checkValueIsType(value, name, MStorMessage)) {
            message = (MStorMessage) value
        }
        else {
            message = (MStorMessage) attributes.remove('message')
        }
        
        return new InReplyToSearchTerm(message)
    }
}
