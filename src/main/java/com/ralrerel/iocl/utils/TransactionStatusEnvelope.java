/*
 * Serializes a ksoap2 envelope with soapenv and sit prefixes, an empty Header, and a Body whose
 * SOTPGetTransactionStatus element wraps the request.
 */
package com.ralrerel.iocl.utils;

import java.io.IOException;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

public class TransactionStatusEnvelope extends SoapSerializationEnvelope {

    public TransactionStatusEnvelope(int version) {
        super(version);
    }

    @Override
    public void write(XmlSerializer writer) throws IOException {
        // Setting env to the SOAP 1.1 namespace here means the namespace written does not depend
        // on the version given to the constructor.
        env = "http://schemas.xmlsoap.org/soap/envelope/";
        writer.startDocument("UTF-8", true);
        writer.setPrefix("soapenv", env);
        writer.setPrefix("sit", "http://orpak.com/SiteOmatServices/");
        writer.startTag(env, "Envelope");

        writer.startTag(env, "Header");
        writer.endTag(env, "Header");

        writer.startTag(env, "Body");
        writer.startTag("http://orpak.com/SiteOmatServices/", "SOTPGetTransactionStatus");
        // The inherited writeBody writes the envelope's outgoing body inside the operation
        // element.
        writeBody(writer);
        writer.endTag("http://orpak.com/SiteOmatServices/", "SOTPGetTransactionStatus");
        writer.endTag(env, "Body");
        writer.endTag(env, "Envelope");
        writer.endDocument();
    }

}
