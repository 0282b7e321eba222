// Stand-in for the game server (not rebuilt), on loopback. A status request (a 0 byte) gets its
// protocol version, version name, message of the day, players now and at most; a join request (a 1
// byte) counts as a player while its connection stays open.
// Start: GameServer PORT PROTOCOL VERSION MOTD MAXPLAYERS
package net.minecraft.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public class GameServer extends Thread {
   public final ServerSocket socket;
   public final AtomicInteger players = new AtomicInteger();
   private final int protocolVersion;
   private final String version;
   private final String motd;
   private final int maxPlayers;

   public GameServer(int port, int protocolVersion, String version, String motd, int maxPlayers) throws IOException {
      this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
      this.protocolVersion = protocolVersion;
      this.version = version;
      this.motd = motd;
      this.maxPlayers = maxPlayers;
      this.setDaemon(true);
   }

   public static void main(String[] args) throws IOException {
      (new GameServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]), args[2], args[3], Integer.parseInt(args[4]))).run();
   }

   public void run() {
      try {
         while(true) {
            Socket client = this.socket.accept();
            (new Thread(() -> this.serve(client))).start();
         }
      } catch (IOException e) {
      }
   }

   private void serve(Socket client) {
      try(Socket c = client) {
         DataInputStream in = new DataInputStream(c.getInputStream());
         if(in.read() == 1) {
            this.players.incrementAndGet();
            try {
               while(in.read() >= 0) {
               }
            } finally {
               this.players.decrementAndGet();
            }
         } else {
            DataOutputStream out = new DataOutputStream(c.getOutputStream());
            out.writeInt(this.protocolVersion);
            out.writeUTF(this.version);
            out.writeUTF(this.motd);
            out.writeInt(this.players.get());
            out.writeInt(this.maxPlayers);
         }
      } catch (IOException e) {
      }

   }
}
