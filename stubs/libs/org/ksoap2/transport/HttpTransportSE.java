// Stand-in for ksoap2's HttpTransportSE: POSTs the envelope as SOAP XML over HttpURLConnection and parses the reply's Body into envelope.bodyIn.
package org.ksoap2.transport;

import android.util.Xml;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {

    private static final int TIMEOUT_MILLIS = 20000;

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /**
     * Sends the envelope with the given SOAPAction and sets envelope.bodyIn to the reply's Body
     * content. An HTTP error status is thrown as an IOException once the reply (usually a Fault)
     * has been read into bodyIn.
     */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(request, "UTF-8");
        envelope.write(serializer);
        serializer.flush();
        byte[] body = request.toByteArray();

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }

            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + status + " with no body from " + url);
            }
            try (InputStream reply = in) {
                envelope.bodyIn = readBody(reply);
            }
            if (status >= 400) {
                throw new IOException("HTTP " + status + " from " + url + ": " + envelope.bodyIn);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Reads the first element inside the Body (any SOAP version) as a SoapObject. */
    private static SoapObject readBody(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        boolean inBody = false;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if (inBody) {
                return (SoapObject) readElement(parser, false);
            }
            inBody = parser.getName().equals("Body");
        }
        throw new XmlPullParserException("No element inside a SOAP Body");
    }

    /**
     * Reads the element the parser is on, up to its end tag: a SoapObject of its child elements,
     * or, for an element without children when leafAsPrimitive is true, a SoapPrimitive of its text.
     */
    private static Object readElement(XmlPullParser parser, boolean leafAsPrimitive) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        SoapObject object = new SoapObject(namespace, name);
        StringBuilder text = new StringBuilder();
        boolean hasChildren = false;
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                hasChildren = true;
                String childName = parser.getName();
                object.addProperty(childName, readElement(parser, true));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return hasChildren || !leafAsPrimitive ? object : new SoapPrimitive(namespace, name, text.toString());
    }
}
