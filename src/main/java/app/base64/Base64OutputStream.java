/*
 * Encodes bytes written to it as Base64 onto a wrapped stream. Up to three bytes are packed into
 * buffer, and four characters are emitted once three arrive or on flushBuffer or close, padded
 * with '=' for a short group. A positive lineLength writes CRLF before a group once the current
 * line holds exactly lineLength characters.
 */
package app.base64;

import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream extends OutputStream {

	private OutputStream out;
	private int buffer = 0;
	private int bufferLength = 0;
	private int lineCount = 0;
	private int lineLength;
	
	public Base64OutputStream(OutputStream out, int lineLength) {
		this.out = out;
		this.lineLength = lineLength;
	}
	
	protected void flushBuffer() throws IOException {
		
		if (bufferLength > 0) {
			
			// The break goes before the next group, so output never ends with CRLF, and lineCount
			// grows by 4 per group, so a lineLength that is not a multiple of 4 never matches.
			if (lineLength > 0 && lineCount == lineLength) {
				out.write("\r\n".getBytes());
				lineCount = 0;
			}
			
			// Find encoded
			char c1 = Base64Constants.ALPHABET.charAt((buffer << 8) >>> 26);
			// Each character takes one 6-bit field of the 24-bit buffer: shifting left by 8, 14,
			// 20 or 26 and then >>>26 keeps bits 18-23, 12-17, 6-11 or 0-5.
			char c2 = Base64Constants.ALPHABET.charAt((buffer << 14) >>> 26);
			char c3 = bufferLength < 2 ? Base64Constants.PAD : Base64Constants.ALPHABET.charAt((buffer << 20) >>> 26);
			char c4 = bufferLength < 3 ? Base64Constants.PAD : Base64Constants.ALPHABET.charAt((buffer << 26) >>> 26);

			// Write it
			out.write(c1);
			out.write(c2);
			out.write(c3);
			out.write(c4);
			
			lineCount += 4;
			bufferLength = 0;
			buffer = 0;
		}

		
	}
	
	@Override
	public void close() throws IOException {

		flushBuffer();
		
		out.close();
	}

	@Override
	public void write(int b) throws IOException {
	
		// The first byte lands in bits 16-23, the second in 8-15 and the third in 0-7, and & 0xFF
		// drops the sign bits of negative ints.
		buffer = buffer | ((b & 0xFF) << (16-(8*bufferLength)));
		bufferLength++;
		
		if (bufferLength == 3) {
			flushBuffer();
		}
		
	}

}
