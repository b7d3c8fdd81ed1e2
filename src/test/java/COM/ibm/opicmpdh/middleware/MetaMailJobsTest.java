/*
 * Sends mail through Database.sendEmail to a GreenMail SMTP server on the port taken from the
 * middleware settings, and checks person-directory lookups through getBluePageEntry and
 * getBluePageEntryGroup. The mail test starts and stops its own server around one connected
 * Database.
 */
package COM.ibm.opicmpdh.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Mail through the SMTP server of the settings (GreenMail on localhost, the port of the
 * test settings) and the person directory stand-in.
 */
public class MetaMailJobsTest {

    @Test
    public void sendEmail() throws Exception {
        PDHTest.up();
        // The server must listen where sendEmail connects, so it uses the SMTP port from
        // MiddlewareServerProperties on localhost.
        GreenMail smtp = new GreenMail(new ServerSetup(MiddlewareServerProperties.getSMTPPort(), "localhost", "smtp"));
        smtp.start();
        try {
            Database db = new Database();
            db.connect();
            // A comma-separated list gives two recipients, so two deliveries are awaited; each
            // message carries both addresses in TO, in the order given.
            db.sendEmail("jane.doe@example.com, richard.roe@example.com", "Queue report", "2 items queued.");
            assertTrue(smtp.waitForIncomingEmail(5000, 2));
            MimeMessage[] m = smtp.getReceivedMessages();
            assertEquals(2, m.length);
            assertEquals("Queue report", m[0].getSubject());
            assertEquals("2 items queued.", GreenMailUtil.getBody(m[0]).trim());
            assertEquals("[jane.doe@example.com, richard.roe@example.com]",
                    java.util.Arrays.toString(m[0].getRecipients(Message.RecipientType.TO)));
            try {
                // An address that cannot be parsed makes sendEmail throw a MiddlewareException
                // whose message starts with the method's name.
                db.sendEmail("no address <", "x", "y");
                fail("a bad address");
            } catch (MiddlewareException x) {
                assertTrue(x.getMessage(), x.getMessage().startsWith("Exception trapped at: sendEmail"));
            }
        } finally {
            smtp.stop();
        }
    }

    @Test
    public void bluePages() throws Exception {
        // The directory lookups run on a Database that was never connected.
        Database db = new Database();
        COM.ibm.opicmpdh.transactions.BluePageEntry e = db.getBluePageEntry(new InternetAddress("Jane.Doe@example.com"));
        assertEquals("DOE,JANE", e.getName());
        assertEquals("Springfield", e.getProperty("LOCCITY"));
        // An unknown address gives an entry with an empty name and null properties rather than an
        // exception.
        COM.ibm.opicmpdh.transactions.BluePageEntry u = db.getBluePageEntry(new InternetAddress("nobody@example.com"));
        assertEquals("", u.getName());
        assertNull(u.getProperty("USERID"));
        // Group searches take * as a wildcard and match the attribute name in any case ("userid"
        // finds USERID values). They list one "NAME address" line per match, joined by newlines,
        // and give an empty string when nothing matches.
        assertEquals("DOE,JANE jane.doe@example.com\nROE,RICHARD richard.roe@example.com",
                db.getBluePageEntryGroup("NAME", "*o*").toString());
        assertEquals("ROE,RICHARD richard.roe@example.com", db.getBluePageEntryGroup("userid", "rr*").toString());
        assertEquals("", db.getBluePageEntryGroup("LOCCITY", "Paris").toString());
    }
}
