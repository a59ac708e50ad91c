/*
 * A mail message as a folder holds it: a JavaMail MimeMessage, read from RFC 822 text with
 * new MStorMessage(session, inputStream).
 */
package net.fortuna.mstor

import groovy.transform.InheritConstructors

import javax.mail.internet.MimeMessage

@InheritConstructors
public class MStorMessage extends MimeMessage {
}
