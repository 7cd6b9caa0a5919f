// Stand-in for ksoap2's SoapEnvelope: the SOAP version constant, the envelope namespace and the received body; speaks SOAP 1.1 only.
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER12 = 120;

    /** Namespace of the Envelope, Header and Body elements written: SOAP 1.1's, whatever the version. */
    public String env = "http://schemas.xmlsoap.org/soap/envelope/";

    /** Content of the received Body: a SoapObject, set by HttpTransportSE.call. */
    public Object bodyIn;

    /** The version is accepted but not used: requests are always written and sent as SOAP 1.1. */
    public SoapEnvelope(int version) {
    }
}
