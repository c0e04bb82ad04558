package unnamed;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;

public class SrpHashHelper implements Serializable {

    public SrpHashHelper() {
        new SecureRandom();
    }

    /**
     * Pads the byte representation of a BigInteger with leading zeros.
     *
     * @param val the BigInteger to pad.
     * @param toLength the number of bytes to pad val to.
     * @return A byte array (of at least toLength bytes) representation of
     *         val.
     */
    public byte[] padToLength(BigInteger val, int toLength) {
        byte[] bytes = CommonUtils.toBytes(val);
        // Arrays already at least toLength long are returned unchanged, never truncated.
        if (bytes.length < toLength) {
            byte[] tmp = new byte[toLength];
            System.arraycopy(bytes, 0, tmp, toLength - bytes.length,
                    bytes.length);
            bytes = tmp;
        }
        return bytes;
    }

    /**
     * Hashes the padded values A and B with the given digest.
     *
     * @param sha The digest to use
     * @param n   Determines the length to pad to
     * @param A   Input value A.
     * @param B   Input value B.
     * @return The digest of A and B interpreted as an integer.
     */
    public BigInteger hashPair(MessageDigest sha, BigInteger n,
                                 BigInteger A, BigInteger B) {
        // Byte length of n, rounded up: a 2048-bit n gives 256 and a 2049-bit n gives 257.
        int length = (n.bitLength() + 7) / 8;
        byte[] Abytes = padToLength(A, length);
        byte[] Bbytes = padToLength(B, length);

        // Both values are padded to the same width, so the hash input does not depend on leading
        // zeros. digest() resets sha afterwards.
        sha.update(Abytes);
        sha.update(Bbytes);
        return CommonUtils.fromBytes(sha.digest());
    }
}
