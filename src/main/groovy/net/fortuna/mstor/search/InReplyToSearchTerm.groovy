/*
 * A JavaMail search term that matches the replies to a message: those whose In-Reply-To header
 * holds that message's Message-ID.
 */
package net.fortuna.mstor.search

import javax.mail.Message
import javax.mail.search.SearchTerm

import net.fortuna.mstor.MStorMessage

public class InReplyToSearchTerm extends SearchTerm {

    private final MStorMessage message

    public InReplyToSearchTerm(final MStorMessage message) {
        this.message = message
    }

    @Override
    public boolean match(final Message msg) {
        String[] inReplyTo = msg.getHeader('In-Reply-To')
        return inReplyTo != null && inReplyTo.any { String header ->
            header.contains(message.getMessageID())
        }
    }
}
