// Pings a server; the net handler stays null unless it answers.
package net.minecraft.client.net.thread;

import java.io.DataInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import net.minecraft.client.gui.GuiSelectServer;
import net.minecraft.core.net.ServerAddress;
import net.minecraft.core.net.ServerData;

/**
 * Sends one status request on its own thread and hands the reply back as a Runnable. The
 * ServerData fields and the screen are then updated by whichever thread runs that handler, for
 * example through tickNetClientHandler.
 */
public class ThreadPingServer extends Thread {
   private final GuiSelectServer screen;
   private final ServerData server;
   /**
    * Volatile, so a handler set on this thread is visible to the thread that polls it. It stays
    * null if the connect, the write or any read fails or times out.
    */
   private volatile Runnable netHandler;

   public ThreadPingServer(GuiSelectServer screen, ServerData server) {
      this.screen = screen;
      this.server = server;
   }

   public void run() {
      ServerAddress address = this.server.getServerAddress();
      try(Socket socket = new Socket()) {
         // The 3000 ms limit bounds the connect, and setSoTimeout bounds each read, so a silent
         // host ends the thread instead of blocking it.
         socket.connect(new InetSocketAddress(address.getIP(), address.getPort()), 3000);
         socket.setSoTimeout(3000);
         DataInputStream in = new DataInputStream(socket.getInputStream());
         long start = System.currentTimeMillis();
         // A single 0 byte asks for status. The reply must be an int, two UTF strings and two
         // ints, read in that order.
         socket.getOutputStream().write(0);
         int protocolVersion = in.readInt();
         String version = in.readUTF();
         String motd = in.readUTF();
         int currentPlayers = in.readInt();
         int maxPlayers = in.readInt();
         int latency = (int)(System.currentTimeMillis() - start);
         // The reply is read fully into locals before the handler is built. A short reply throws
         // before this point, so no partial update is ever published.
         this.netHandler = () -> {
            this.server.isUp = true;
            this.server.protocolVersion = protocolVersion;
            this.server.version = version;
            this.server.motd = motd;
            this.server.currentPlayers = currentPlayers;
            this.server.maxPlayers = maxPlayers;
            this.server.latency = latency;
            this.screen.handleIncomingServerInfo(this.server);
         };
      } catch (Exception e) {
      }

   }

   /**
    * True once run has returned, whether or not the server answered; getNetHandler tells the two
    * cases apart.
    */
   public boolean isDone() {
      return !this.isAlive();
   }

   public Runnable getNetHandler() {
      return this.netHandler;
   }

   /**
    * Every call reruns the handler, repeating the field updates and the screen callback.
    */
   public void tickNetClientHandler() {
      if(this.netHandler != null) {
         this.netHandler.run();
      }

   }
}
