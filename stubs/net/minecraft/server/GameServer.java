// Stand-in for the game server (not rebuilt): GameServer PORT PROTOCOL VERSION MOTD MAXPLAYERS.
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
   private final String[] args;

   public GameServer(String... args) throws IOException {
      this.socket = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
      this.args = args;
      this.setDaemon(true);
   }

   public static void main(String[] args) throws IOException {
      (new GameServer(args)).run();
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
         // A single byte stands in for the real server's packet protocol: 1 counts a player, and
         // anything else gets a status reply.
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
            out.writeInt(Integer.parseInt(this.args[1]));
            out.writeUTF(this.args[2]);
            out.writeUTF(this.args[3]);
            out.writeInt(this.players.get());
            out.writeInt(Integer.parseInt(this.args[4]));
         }
      } catch (IOException e) {
      }

   }
}
