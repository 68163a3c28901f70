/*
 * Starts the game server stand-in (GameServer) on its default port, then the client in a
 * MicroEmulator window: the README's start command runs this.
 */
package com.hz.stub;

public class StubLauncher {

	public static void main(String[] args) throws Exception {
		GameServer.main(new String[0]);
		org.microemu.app.Main.main(args);
	}
}
