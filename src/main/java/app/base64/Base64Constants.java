/*
 * Holds the standard Base64 alphabet and padding character that the encoder and decoder share.
 */
package app.base64;

public class Base64Constants {
	static String ALPHABET   = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	static char PAD = '=';
}
