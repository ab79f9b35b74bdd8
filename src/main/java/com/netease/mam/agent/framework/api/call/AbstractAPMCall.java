/*
 * Base for the request runners: it holds the APMRequest and turns a response stream into a String.
 * Reader mode decodes line by line as GB2312; otherwise the raw bytes are copied and decoded with
 * the platform default charset.
 */
package com.netease.mam.agent.framework.api.call;

import com.netease.mam.agent.framework.api.APMRequest;
import com.netease.mam.agent.util.AgentLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * API抽象类
 *
 */
public abstract class AbstractAPMCall implements APMCall {
	
    protected APMRequest apmRequest;

	public AbstractAPMCall(APMRequest apmRequest) {
		this.apmRequest = apmRequest;
	}
	
	protected String getStringFromInputStream(InputStream inputStream) throws IOException {
		BufferedReader bufferedReader = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
            String content = null;
			if(apmRequest.isUseReader()) {
				StringBuilder builder = new StringBuilder();
                // readLine strips line terminators and a "\n" is appended after every line, so
                // "a\r\nb" becomes "a\nb\n".
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "GB2312"));
                String line = null;
                while((line = bufferedReader.readLine()) != null){
                    builder.append(line);
                    builder.append("\n");
                }
                inputStream.close();
                bufferedReader.close();
				// Nulling after close keeps the finally block from closing it a second time.
				bufferedReader = null;
				content = builder.toString();
			} else {
				byteArrayOutputStream = new ByteArrayOutputStream();
				byte[] bytesBuffer = new byte[1024];
                int byteSize = 0;
                while ((byteSize = inputStream.read(bytesBuffer)) != -1) {
                    byteArrayOutputStream.write(bytesBuffer, 0, byteSize);
                }
				// ByteArrayOutputStream.toString() decodes with the platform default charset, not
				// GB2312.
				content = byteArrayOutputStream.toString();
				byteArrayOutputStream.close();
				byteArrayOutputStream = null;
			}
			return content;
		} catch (Throwable e) {
			AgentLog.LOG.error("[AbstractAPMCall]getStringFromInputStream, error: ", e);
			return null;
		} finally {
			if(bufferedReader != null) {
				bufferedReader.close();
			}
			if(byteArrayOutputStream != null) {
				byteArrayOutputStream.close();
			}
		}
	}

}
