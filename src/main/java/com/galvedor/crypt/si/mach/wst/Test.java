/*
 * Signs the bytes of "a" on the device, loads a certificate from a local file, and prints the
 * result of verifying that signature against it under the SHA-1 RSA identifier.
 */
package com.galvedor.crypt.si.mach.wst;

import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.x509.X509Certificate;
import com.galvedor.crypt.si.Alg;
import com.galvedor.exceptions.PublicKeyVerifyDecodeException;
import com.galvedor.exceptions.PublicKeyVerifyDecryptException;
import com.galvedor.exceptions.PublicKeyVerifyWrongSourceException;
import com.galvedor.exceptions.UnInitializeException;
import com.galvedor.exceptions.UnsupportAlgorithmIdentifier;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Test {
    public static void main(String[] args) throws FileNotFoundException, IOException, Asn1Exception, PublicKeyVerifyDecryptException, PublicKeyVerifyDecodeException, PublicKeyVerifyWrongSourceException, UnInitializeException, UnsupportAlgorithmIdentifier {
        // The helper takes (input, key, alg), so this uses key 0 with the SHA-1 PKCS mode;
        // getBytes encodes with the platform default charset.
        byte[] val = CryptMachHelper.sign("a".getBytes(), 0, CryptMach.HSM_SHA1_RSA_PKCS);
        FileInputStream in = new FileInputStream("d:/test.cer");
        X509Certificate c;
        // The stream is closed in finally whether or not certificate parsing throws.
        try {
            c = new X509Certificate(in);
        } finally {
            in.close();
        }
        val[0] = 0;
        int ret = c.Verify(Alg.OID_SHA1WITHRSAENCRYPT, "a".getBytes(), val);
        System.out.println(ret);
    }
}
