/*
 * Tests the three search term factories through the example's builder, on three messages: the
 * second replies to the first, the third to the second.
 */
import javax.mail.Session
import javax.mail.search.SearchTerm

import net.fortuna.mstor.MStorMessage

import org.junit.Test

import static org.junit.Assert.assertEquals
import static org.junit.Assert.assertThrows
import static org.junit.Assert.assertTrue

/**
 * Each test builds a search term through SearchTermBuilder, runs it over three messages parsed
 * from header text, and compares the numbers of the matching messages. Under JUnit 4, each test
 * method gets a fresh instance, so the builder and messages are rebuilt every time.
 */
public class SearchTermFactoriesTest {

    private final SearchTermBuilder builder = new SearchTermBuilder()

    private final List<MStorMessage> messages = [
            message(1, 'Message-ID: <1@test>'),
            message(2, 'Message-ID: <2@test>\r\nIn-Reply-To: <1@test>'),
            message(3, 'Message-ID: <3@test>\r\nIn-Reply-To: <2@test>')]

    /**
     * A blank line after the headers ends the header block. The number is set by hand because a
     * parsed message has none.
     */
    private static MStorMessage message(final int number, final String headers) {
        MStorMessage result = new MStorMessage(Session.getInstance(new Properties()),
                new ByteArrayInputStream("${headers}\r\n\r\nbody\r\n".toString().bytes))
        result.messageNumber = number
        return result
    }

    /**
     * findAll keeps list order, so the result is ascending, such as [2].
     */
    private List<Integer> matching(final SearchTerm term) {
        return messages.findAll { MStorMessage message -> term.match(message) }*.messageNumber
    }

    @Test
    public void testMessageIdFromValueOrPattern() {
        assertEquals([2], matching(builder.messageId('<2@test>')))
        assertEquals([2], matching(builder.messageId(pattern: '<2@test>')))
    }

    @Test
    public void testMessageNumberFromValueOrAttribute() {
        assertEquals([2], matching(builder.messageNumber(2)))
        assertEquals([2], matching(builder.messageNumber(messageNumber: 2)))
    }

    @Test
    public void testInReplyToMatchesRepliesOnly() {
        // Only message 2 names <1@test>. Message 1 has no In-Reply-To, so match sees null and
        // returns false.
        assertEquals([2], matching(builder.inReplyTo(messages[0])))
        assertEquals([2], matching(builder.inReplyTo(message: messages[0])))
    }

    @Test
    public void testValueOfWrongTypeIsRefused() {
        RuntimeException refused = assertThrows(RuntimeException) { builder.messageId(2) }
        assertTrue(refused.message.contains('must be of type java.lang.String'))
    }

    @Test(expected = RuntimeException)
    public void testMessageNumberNeedsValueOrAttribute() {
        // This call passes neither a value nor attributes.
        builder.messageNumber()
    }
}
