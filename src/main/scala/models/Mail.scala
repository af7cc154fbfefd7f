/*
 * Sends one plain-text message through the SMTP server named by smtp.host and smtp.port, from
 * smtp.from, with a new session on each call.
 */
package models

import javax.mail.internet.{InternetAddress, MimeMessage}
import javax.mail.{Message, Session, Transport}
import play.api.Play.current

/** E-mail through the SMTP server of the settings. */
object Mail {
  def send(to: String, subject: String, text: String): Unit = {
    val config = current.configuration
    val properties = new java.util.Properties
    // Each get throws when its setting is missing, before anything is sent.
    properties.put("mail.smtp.host", config.getString("smtp.host").get)
    properties.put("mail.smtp.port", config.getInt("smtp.port").get.toString)
    val message = new MimeMessage(Session.getInstance(properties))
    message.setFrom(new InternetAddress(config.getString("smtp.from").get))
    // The recipient string is parsed as an address list.
    message.setRecipients(Message.RecipientType.TO, to)
    message.setSubject(subject)
    message.setText(text)
    Transport.send(message)
  }
}
