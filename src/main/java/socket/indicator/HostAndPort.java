/*
 * Mutable holder for a host and port; only the host can change after construction, and the
 * no-argument form starts with no host and port 80.
 */
package socket.indicator;

public class HostAndPort {
	
	private String host;
	private int port;
		
	public HostAndPort() {
		this(null, 80);
	}
	
	public String getHost() {
		return host;
	}
	
	public int getPort() {
		return port;
	}
	
	public void setHost(String host) {
		this.host = host;
	}
	
	public HostAndPort(String host, int port) {
		this.host = host;
		this.port = port;
	}

}
