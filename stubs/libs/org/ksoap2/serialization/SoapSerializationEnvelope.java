// Stand-in for ksoap2's SoapSerializationEnvelope: writes the outgoing SoapObject as a SOAP request body.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /**
     * When true, the parameter elements are qualified with the namespace of the element they are
     * written in (the operation element), as .NET services expect; otherwise they are unqualified.
     */
    public boolean dotNet;

    private SoapObject bodyOut;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** Writes the whole document: Envelope, Body, the operation element, and inside it writeBody. */
    public void write(XmlSerializer writer) throws IOException {
        writer.startDocument("UTF-8", true);
        writer.setPrefix("soap", env);
        writer.startTag(env, "Envelope");
        writer.startTag(env, "Body");
        writer.startTag(bodyOut.namespace, bodyOut.name);
        writeBody(writer);
        writer.endTag(bodyOut.namespace, bodyOut.name);
        writer.endTag(env, "Body");
        writer.endTag(env, "Envelope");
        writer.endDocument();
    }

    /** Writes the outgoing SoapObject's properties, each as an element holding its value as text. */
    public void writeBody(XmlSerializer writer) throws IOException {
        String namespace = dotNet ? writer.getNamespace() : "";
        for (int i = 0; i < bodyOut.propertyNames.size(); i++) {
            Object value = bodyOut.propertyValues.get(i);
            writer.startTag(namespace, bodyOut.propertyNames.get(i));
            if (value != null) {
                writer.text(value.toString());
            }
            writer.endTag(namespace, bodyOut.propertyNames.get(i));
        }
    }
}
