/*
 * Builds a JavaMail MessageNumberTerm for a builder node from an Integer given either as the node
 * value or as its messageNumber attribute.
 */
package net.fortuna.mstor.search

import groovy.util.AbstractFactory
import groovy.util.FactoryBuilderSupport

import javax.mail.search.MessageNumberTerm

public class MessageNumberTermFactory extends AbstractFactory {

    /* (non-Javadoc)
     * @see groovy.util.Factory#newInstance(groovy.util.FactoryBuilderSupport, java.lang.Object, java.lang.Object, java.util.Map)
     */
    @Override
    public Object newInstance(final FactoryBuilderSupport builder, final Object name,
            final Object value, final Map attributes)
            throws InstantiationException, IllegalAccessException {
        
        // Both branches unbox an Integer into this primitive int, so the attribute path needs a
        // messageNumber entry, because calling intValue on a missing one fails.
        int messageNum = 0
        
        if (FactoryBuilderSupport.checkValueIsType(value, name, Integer)) {
            messageNum = ((Integer) value).intValue()
        }
        else {
            messageNum = ((Integer) attributes.remove('messageNumber')).intValue()
        }
        
        return new MessageNumberTerm(messageNum)
    }
}
