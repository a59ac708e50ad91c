/*
 * Builds a JavaMail MessageIDTerm for a builder node, taking the ID pattern from the node's String
 * value or, failing that, from its pattern attribute.
 */
package net.fortuna.mstor.search

import groovy.util.AbstractFactory
import groovy.util.FactoryBuilderSupport

import javax.mail.search.MessageIDTerm

public class MessageIDTermFactory extends AbstractFactory {

    public MessageIDTermFactory() {
        super()
    }

    /* (non-Javadoc)
     * @see groovy.util.Factory#newInstance(groovy.util.FactoryBuilderSupport, java.lang.Object, java.lang.Object, java.util.Map)
     */
    @Override
    public Object newInstance(final FactoryBuilderSupport builder, final Object name,
            final Object value, final Map attributes)
            throws InstantiationException, IllegalAccessException {
        
        String pattern = null
        
        // A String value takes priority; with no value the pattern attribute is used, and a
        // missing attribute leaves the pattern null.
        if (FactoryBuilderSupport.checkValueIsType(value, name, String)) {
            pattern = (String) value
        }
        else {
            pattern = (String) attributes['pattern']
        }
        
        return new MessageIDTerm(pattern)
    }
}
