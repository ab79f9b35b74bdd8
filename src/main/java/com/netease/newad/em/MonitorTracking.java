/*
 * Tracking vendors as bit flags that combine in one int. checkTracking tests this constant's bits
 * against a mask, e.g. mask 0x06 matches MMA and ADMASTER.
 */
package com.netease.newad.em;

public enum MonitorTracking {

	YP(0x01,"yp"),
	MMA(0x02,"mma"),
	ADMASTER(0x04,"admaster"),
	MZ(0x08,"mz"),
	NETEASY(0x10,"neteasy"),
	YITOU(0x20,"yitou"),
	ALL(0xFF,"all")
	;

	int type;
	String name;
	MonitorTracking(int type,String name){
		this.type = type;
		this.name = name;
	}
	public boolean checkTracking(int trackingParams){
		return (trackingParams & getType()) != 0;
	}
	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}
}
