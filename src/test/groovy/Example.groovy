/*
 * The README's example: a builder that registers the three factories, and a script that reads the
 * mail files it is given as messages 1, 2, ... and prints which of three terms each one matches.
 */
import javax.mail.Session
import javax.mail.search.SearchTerm

import net.fortuna.mstor.MStorMessage
import net.fortuna.mstor.search.InReplyToTermFactory
import net.fortuna.mstor.search.MessageIDTermFactory
import net.fortuna.mstor.search.MessageNumberTermFactory

public class SearchTermBuilder extends FactoryBuilderSupport {

    public SearchTermBuilder() {
        registerFactory('messageId', new MessageIDTermFactory())
        registerFactory('messageNumber', new MessageNumberTermFactory())
        registerFactory('inReplyTo', new InReplyToTermFactory())
    }
}

Session session = Session.getInstance(new Properties())
List<MStorMessage> messages = []
args.eachWithIndex { String file, int index ->
    MStorMessage message = new File(file).withInputStream { InputStream input ->
        new MStorMessage(session, input)
    }
    message.messageNumber = index + 1
    messages << message
}

SearchTermBuilder builder = new SearchTermBuilder()
Map<String, SearchTerm> terms = [
        ('Message-ID ' + messages[0].messageID): builder.messageId(messages[0].messageID),
        'message number 2': builder.messageNumber(2),
        ('in reply to ' + args[0]): builder.inReplyTo(messages[0])]

messages.eachWithIndex { MStorMessage message, int index ->
    println "${args[index]} (message ${message.messageNumber}) matches: " +
            terms.findAll { String label, SearchTerm term -> term.match(message) }.keySet()
}
