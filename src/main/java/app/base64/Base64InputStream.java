/*
 * Decodes Base64 text from a wrapped stream, one byte per read call. read serves bytes from
 * decodedBuffer and refills it through decodeChunk. decodeChunk gathers four alphabet or pad
 * characters, checks the padding, packs 24 bits and unpacks one to three bytes. A padded group
 * must end the input.
 */
package app.base64;

import java.io.IOException;
import java.io.InputStream;

public class Base64InputStream extends InputStream {

	private InputStream in;
	private int[] decodedBuffer;
	private int bufferPos = 0;
	private boolean eof = false;
	
	public Base64InputStream(InputStream in) {
		this.in = in;
	}
	
	
	@Override
	public void close() throws IOException {
		in.close();
	}

	@Override
	public int read() throws IOException {
		if (decodedBuffer == null || bufferPos == decodedBuffer.length) {
			if (eof) {
				return -1;
			}
			decodeChunk();
			
			// An empty buffer from decodeChunk marks a clean end of input.
			if (decodedBuffer.length == 0) {
				decodedBuffer = null;
				return -1;
			} else {
				bufferPos = 0;
			}
		} 
		return decodedBuffer[bufferPos++];
	}

	private void decodeChunk() throws IOException {

		char[] encodedChunk = new char[4];

		int chunkLen = 0;

		do {

			int _char = in.read();

			if (_char == -1) {
				if (chunkLen != 0) {
					throw new IOException("Bad base64 stream");
				}

				decodedBuffer = new int[0];
				eof = true;
				return;
			}

			char c = (char) _char;

			// CR and LF are skipped so line-wrapped text decodes, and any other character outside
			// the alphabet fails.
			if (Base64Constants.ALPHABET.indexOf(c) != -1
					|| c == Base64Constants.PAD) {
				
				encodedChunk[chunkLen++] = c;
				
			}
			else if (c != '\r' && c != '\n') {

				throw new IOException("Bad base64 stream");

			}
			

		} while (chunkLen < 4);

		// Once a pad is seen, a later non-pad character is an error, so "A=B=" is rejected.
		boolean padMode = false;
		for (int i = 0; i < 4; i++) {
			if (encodedChunk[i] == Base64Constants.PAD) {
				if (!padMode) {
					padMode = true;
				}
			} else {
				if (padMode) {
					throw new IOException("Bad base64 stream");
				}
			}
		}

		
		int numBytes = 3;

		// "QQ==" yields 1 byte and "QUI=" yields 2, and padded input must be the last data in the
		// stream.
		if (encodedChunk[3] == Base64Constants.PAD) {

			if (in.read() != -1) {
				throw new IOException("Bad base64 stream");
			}

			numBytes = 2;
			eof = true;

			if (encodedChunk[2] == Base64Constants.PAD) {
				numBytes = 1;
			}
		}
			

		int chunk = 0;
		for (int i = 0; i < 4; i++) {
			char c = encodedChunk[i];
			if (c != Base64Constants.PAD) {
				int position = Base64Constants.ALPHABET.indexOf(c);
				// Each character supplies 6 bits, the first at bits 18-23: "TWFu" gives 19,22,5,46
				// → 0x4D616E → bytes 77,97,110.
				chunk = chunk | (position << (6*(3-i)));
			}
		}
		
		decodedBuffer = new int[numBytes];
		for (int i=0; i<numBytes; i++) {
			// Values stay in 0..255, so a decoded byte is never confused with the -1 end marker.
			decodedBuffer[i] = ( (chunk >>> (8*( 2-i ))) & 0xFF );
		}
		
	}

}
