/*
 * A caller gets a Session from getSession, builds one MiddlewareMail on it, adds recipients,
 * subject and text, then calls send, which sets sender and date last and hands the message to the
 * transport. Each setter writes straight into the wrapped MimeMessage, and every mail failure
 * leaves as a MessagingException.
 */
package COM.ibm.opicmpdh.middleware;

import java.util.Date;
import java.util.Properties;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

/**
 * One plain-text mail sent through the SMTP server of the settings (javax.mail). The sender is
 * the mail.from system property, else the local user at this host.
 */
public final class MiddlewareMail {

    private final MimeMessage m_msg;

    public MiddlewareMail(Session _session) {
        m_msg = new MimeMessage(_session);
    }

    /**
     * A mail session over the system properties (mail.smtp.host and the timeouts, which Database
     * sets from the settings) and the SMTP port of the settings.
     */
    public static Session getSession() {
        // The system properties are only defaults behind this new table, so host and port set here
        // win without changing the system properties themselves.
        Properties props = new Properties(System.getProperties());
        props.setProperty("mail.smtp.host", MiddlewareServerProperties.getSMTPServer());
        // Properties values are strings, so the int port is stored as text; with smtp.port unset
        // it is 25.
        props.setProperty("mail.smtp.port", String.valueOf(MiddlewareServerProperties.getSMTPPort()));
        return Session.getInstance(props);
    }

    /** adds the comma-separated addresses of _strAddresses as recipients of kind _type */
    public void addRecipients(Message.RecipientType _type, String _strAddresses) throws MessagingException {
        m_msg.addRecipients(_type, _strAddresses);
    }

    public void setSubject(String _strSubject) throws MessagingException {
        m_msg.setSubject(_strSubject);
    }

    public void setContentText(String _strText) throws MessagingException {
        m_msg.setText(_strText);
    }

    public void send() throws MessagingException {
        // Sender and date are set at send time, so a message built earlier still carries the
        // moment it was actually sent.
        m_msg.setFrom();
        m_msg.setSentDate(new Date());
        Transport.send(m_msg);
    }
}
