package unnamed

import android.util.Base64
import android.util.Log
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/** Checks a purchase's signed data against the app's base64 RSA public key (the licence key). */
class PurchaseVerifier(val base64PublicKey: String) {
    val tag = "PurchaseVerifier"

    /** Decodes the key; throws IllegalArgumentException when it is not a valid key. */
    fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: Exception) {
            Log.e(tag, "Invalid key specification.")
            throw IllegalArgumentException(e)
        }
    }

    /** True when the signature is a valid SHA1withRSA signature of the signed data. */
    fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Log.e(tag, "Base64 decoding failed.")
            return false
        }
        return try {
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(publicKey)
            verifier.update(signedData.toByteArray())
            val valid = verifier.verify(signatureBytes)
            if (!valid) Log.e(tag, "Signature verification failed.")
            valid
        } catch (e: Exception) {
            Log.e(tag, "Signature verification error: $e")
            false
        }
    }
}
