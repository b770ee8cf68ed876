/*
 * Generates time-based 16-byte identifiers and their 36-character hex text. Each no-argument
 * construction runs under the class lock: it takes a rising time from getCurrentTime, reuses the
 * previous instance's node bytes and derives a clock sequence from that instance, then becomes the
 * new previous instance. That previous instance is read from a serialized file when the class
 * loads and written back only when its time passes the next save time.
 */
package com.norsaren.uddi.server.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;

public class JavaUUIDGenerator implements java.io.Serializable {

	// Java UUID Generator
	//
	// A universally unique ID generator (referred to as UUID) for use
	// by the Network Computing System (NCS).
	//
	// version 1 (Time based algorithm) has been implemented
	//
	////////////////////////////////////////////////////////////////

	private static byte[] internetAddress  = null;
	private static String uuidFile      = null;
	private byte version           = 1;
	private long time              = 0;
	private short clockSequence;
	private byte[] node            = new byte [6];

	/**
	 * The most counts getCurrentTime adds to one wall-clock millisecond before it waits for the
	 * clock to move on.
	 */
	private static final int    UUIDsPerTick   = 128;
	private static long         lastTime       = new java.util.Date().getTime();
	/**
	 * Starting at the cap makes the first getCurrentTime call wait for a millisecond later than
	 * lastTime.
	 */
	private static int          uuidsThisTick  = UUIDsPerTick;
	private static JavaUUIDGenerator previousUUID  = null;
	private static long nextSave               = new java.util.Date().getTime();
	private static java.util.Random randomGenerator = new java.util.Random(new java.util.Date().getTime());

	static {
		try    {
			internetAddress = java.net.InetAddress.getLocalHost().getAddress();
		} catch (Exception ignore) { System.out.println("Can't get host address: " + ignore); ignore.printStackTrace();}

		try {
			// get user UUID directory
			uuidFile = System.getProperty("UUID_HOME");
			if (uuidFile == null) uuidFile = System.getProperty("user.home");
			if (uuidFile == null) uuidFile = System.getProperty("java.home");
			// Adds the separator if missing so the file sits inside the directory, e.g. /home/u
			// becomes /home/u/UUID.
			if (!uuidFile.endsWith(java.io.File.separator)) uuidFile += java.io.File.separator;
			uuidFile += "UUID";
			previousUUID = getUUIDState();
		} catch (Exception e) { e.printStackTrace(); }
	}

	//////////////////////////////////////////////////////////////////////

	public JavaUUIDGenerator() {
		// the class is the lock, as the timing and previous-state fields are shared
		synchronized(JavaUUIDGenerator.class) {
			// get UUID values that are based on time
			time = getCurrentTime();

			// get UUID values that are based on node address
			node = previousUUID.getNode();


			// A new node gets a random clock sequence; the cast keeps the low 16 bits of the
			// random int.
			if ((previousUUID == null) || (nodeChanged(previousUUID))) {
				clockSequence = ((short) random());
			} else if (this.time < previousUUID.getTime()) {
				// A time earlier than the previous one gets the next clock sequence, so time plus
				// sequence still differs; a short overflow wraps.
				clockSequence = (short) (previousUUID.getClockSequence() + 1);
			} else
				clockSequence = (short) previousUUID.getClockSequence();

			// save state
			previousUUID = this;
			// The in-memory previous instance changes on every call, but the file is rewritten
			// only when the save time has passed.
			setUUIDState(this);
		}
	}

	public JavaUUIDGenerator(JavaUUIDGenerator u, String nullString) {
	}

	/**
	 * getUUIDState uses this for a fresh state: the clock sequence stays 0 and previousUUID is
	 * left unchanged.
	 */
	public JavaUUIDGenerator(byte[] nodeID) {
		synchronized(JavaUUIDGenerator.class) {
			// get UUID values that are based on time
			time = getCurrentTime();

			// get UUID values that are based on node address
			node = nodeID;


			setUUIDState(this);
		}
	}


	/* Start Of Method Definitions
	// ########################################################################
	// public
	// ########################################################################
	*/

	public int compare(JavaUUIDGenerator uuid) {
		// Orders by time, then version, then clock sequence, then node bytes, returning -1, 0 or
		// 1.
		if (this.time < uuid.getTime()) {
			return -1;
		} else if (this.time > uuid.getTime()) {
			return 1;
		} else if (this.version < uuid.getVersion()) {
			return -1;
		} else if (this.version > uuid.getVersion()) {
			return 1;
		} else if (this.clockSequence < uuid.getClockSequence()) {
			return -1;
		} else if (this.clockSequence > uuid.getClockSequence()) {
			return 1;
		}

		byte[] nodeID = uuid.getNode();
		// Node bytes compare as signed Java bytes, so 0x80 (-128) sorts before 0x01.
		for (int i = 0; i < 6; i++) {
			if (this.node[i] < nodeID[i]) {
				return -1;
			} else if (this.node[i] > nodeID[i]) {
				return 1;
			}
		}
		return 0;
	}

	public int getClockSequence() {
		return clockSequence;
	}


	public byte[] getNode() { return node; }

	public long getTime() {
		return time;
	}

	/**
	 * Bytes 0-7 hold the time least significant first, the version in the top half of byte 7, byte
	 * 8 the low clock-sequence byte, byte 9 bits 8-13 with the top bit set, and bytes 10-15 the node.
	 */
	public byte[] getUUID() {
		byte[] uuid = new byte[16];
		long time = this.time;

		// store least significant first
		for (int i=0; i<8; i++) {
			uuid[i] = ((byte) ((time >> (i*8)) & 0xFF));
		}

		// add version
		uuid[7]  |= (byte) (version << 4);
		// Example: clock sequence 0x1234 gives byte 8 = 0x34 and byte 9 = 0x12 | 0x80 = 0x92;
		// version 1 ORs 0x10 into byte 7.
		uuid[8]   = (byte) (clockSequence & 0xFF);
		uuid[9]   = (byte) ((clockSequence & 0x3F00) >> 8);
		uuid[9]  |= 0x80;

		for (int i=0; i<6; i++)
			uuid[10 + i] = node[i];

		return uuid;
	}

	public int getVersion() {
		return version;
	}

	public boolean isEqual(JavaUUIDGenerator uuid) {
		return (this.compare(uuid) == 0);
	}


	/* Start Of Method Definitions
	// ########################################################################
	// private
	// ########################################################################
	*/

	private static byte[] computeNodeAddress() {
		byte[] nodeID = new byte[6];

		int hashCode       = Thread.currentThread().hashCode();
		long currentTime   = System.currentTimeMillis();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try {
			if (internetAddress != null)
				dos.write(internetAddress);
			// DataOutputStream.write(int) writes only the low 8 bits of the hash code.
			dos.write(hashCode);
			dos.writeLong(currentTime);
			dos.close();
		} catch (IOException ignore) { }

		byte[] secretBytes = baos.toByteArray();
		MessageDigest md   = null;
		try { md = MessageDigest.getInstance("MD5"); }
		catch (Exception ignore) { }
		md.update(secretBytes);
		byte[] messageDigest = md.digest();

		// The node is digest bytes 5 through 10.
		for (int i=0; i<6; i++)
			nodeID[i] = messageDigest[5+i];
		// The compound OR casts back to byte, so only bit 7 of the first node byte is set.
		nodeID[0] |= 0xFFFFFF80;
		return nodeID;
	}

	private static long getCurrentTime() {
		long time = 0;

		boolean first = true;
		// Trace: with lastTime 999, a clock of 1000 resets the counter and returns 1000; another
		// call at 1000 returns 1001 with counter 1; a call at 1001 finds lastTime not earlier, so
		// counter 2 gives 1003. Results keep rising while the clock does not go back, and at 128
		// counts the loop spins until the clock passes lastTime.
		while (first) {
			time = (new java.util.Date()).getTime();
			// if time as changed, initialize ticks
			if (lastTime < time) {
				uuidsThisTick = 0;
				first = false;
			} else if (uuidsThisTick < UUIDsPerTick) {
				uuidsThisTick++;
				first = false;
			}
		}
		time += uuidsThisTick;
		lastTime = time;
		return time;
	}

	private static byte[] getIEEEAddress() { return new byte [6]; }

	private static JavaUUIDGenerator getUUIDState() {
		JavaUUIDGenerator uuid = null;
		try (FileInputStream fin = new FileInputStream(uuidFile);
			ObjectInputStream ois = new ObjectInputStream(fin)) {
			uuid = (JavaUUIDGenerator) ois.readObject();
		} catch (Exception e) {
			// Any failure, such as a missing or unreadable file, falls back to a new instance with
			// a hashed node.
			uuid = new JavaUUIDGenerator(computeNodeAddress());
			System.err.println("Can't get saved UUID state: "+e);
		}
		return uuid;
	}

	private boolean nodeChanged(JavaUUIDGenerator previousUUID) {
		byte[] prevNode = previousUUID.getNode();
		boolean changed = false;
		for (int i=0; (changed == false)&&(i < 6); i++) {
			changed = (this.node[i] != prevNode[i]);
		}
		return changed;
	}

	private static int random() {
		return randomGenerator.nextInt();
	}

	private static void setUUIDState(JavaUUIDGenerator uuid) {
		if (uuid.getTime() > nextSave) {
			try {
				FileOutputStream fout = new FileOutputStream(uuidFile);
				ObjectOutputStream oos = new ObjectOutputStream(fout);
				oos.writeObject(uuid);
				oos.close();
				// The next save waits 100000000 ms, about 27.8 hours, after this instance's time;
				// a failed write leaves nextSave as it was, so later calls retry.
				nextSave = uuid.getTime() + 100000000L;
			} catch (Exception e) {
				System.err.println("Can't save UUID state: "+e);
			}
		}
	}

	private static char[] hexDigits = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};

	public String toString() {
		int i;
		byte[] uuid = getUUID();
		java.io.StringWriter sw = new java.io.StringWriter();
		for (i=0; i<16; i++) {
			sw.write(hexDigits[(uuid[i] & 0xF0) >> 4]);
			sw.write(hexDigits[uuid[i] & 0x0F]);
			// Dashes after bytes 3, 5, 7 and 9 give 8-4-4-4-12 hex groups, 36 characters.
			if ((i==3)||(i==5)||(i==7)||(i==9)) sw.write('-');
		}
		return sw.toString();
	}

	public static String uuidgen() {
		JavaUUIDGenerator uuid = new JavaUUIDGenerator();
		return uuid.toString();
	}
}
