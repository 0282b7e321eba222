/*
 * Drives the server selection screen through the text-driven client, treating the lines drawn by
 * each command as a screen snapshot. White (#FFFFFF) marks enabled buttons and grey (#A0A0A0)
 * disabled ones. open points the game folder at a fresh temporary directory, optionally seeds
 * servers.dat, and shows the screen. saved rereads the file, and server starts a loopback
 * GameServer with a chosen protocol version.
 */
package net.minecraft.client.gui;

import static org.junit.Assert.*;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Global;
import net.minecraft.core.net.SavedServerList;
import net.minecraft.core.net.ServerAddress;
import net.minecraft.core.net.ServerData;
import net.minecraft.server.GameServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GuiSelectServerTest {
   @Rule
   public TemporaryFolder dir = new TemporaryFolder();
   private final Minecraft mc = new Minecraft();
   private String screen;

   private void run(String... commands) throws Exception {
      for(String command : commands) {
         // Only the last command's output is kept, so shows checks the screen as it stands after
         // the whole sequence.
         this.screen = String.join("\n", this.mc.command(command));
      }

   }

   private void shows(String... texts) {
      for(String text : texts) {
         assertTrue(this.screen, this.screen.contains(text));
      }

   }

   private ServerData saved(int index) {
      // Rereads servers.dat from disk, so it sees only what was written there, not edits still
      // held by a screen.
      return SavedServerList.readFromFile(new File(this.dir.getRoot(), "servers.dat")).servers.get(index);
   }

   private void open(String... addresses) {
      // Set before the screen is built, so anything that resolves the game folder through Global
      // gets the temporary directory.
      Global.accessor = this.dir::getRoot;
      if(addresses.length > 0) {
         SavedServerList list = SavedServerList.readFromFile(new File(this.dir.getRoot(), "servers.dat"));
         for(String address : addresses) {
            // Names follow the list size, so seeding "a" and "b" into an empty file gives S0 and
            // S1.
            list.servers.add(new ServerData("S" + list.servers.size(), address, true));
         }

         list.writeToFile();
      }

      this.mc.displayGuiScreen(new GuiSelectServer(null));
   }

   private static String server(String protocol) throws Exception {
      // The arguments are port, protocol, version, motd and max players. Port 0 lets the system
      // pick a free port.
      GameServer server = new GameServer("0", protocol, "0.9", "Hi", "20");
      server.start();
      return "127.0.0.1:" + server.socket.getLocalPort();
   }

   @Test
   public void opensWithoutServersDat() throws Exception {
      this.open();
      this.run("");
      this.shows("#FFFFFF Select Server", "#FFFFFF Direct Connect", "#A0A0A0 Join Server", "#A0A0A0 Edit", "#A0A0A0 Delete");
   }

   @Test
   public void selectingEnablesJoinAndBelowTheLastRowDisables() throws Exception {
      this.open("a", "b", "c");
      this.run("click 150 80");
      this.shows("#FFFFFF Join Server");
      this.run("click 150 160");
      this.shows("#A0A0A0 Join Server");
   }

   @Test
   public void addsAServerThroughTheScreen() throws Exception {
      this.open("a");
      // On the add screen, 150,75 focuses the name field (y 66–86), 150,115 focuses the address
      // field (y 106–126), and 150,160 presses Done (x 113–211, y 150–170).
      this.run("click 300 195", "click 150 75", "type New", "click 150 115", "type h:7", "click 150 160");
      this.shows("New", "h:7");
      // "a" is entry 0, so the added server is appended at index 1.
      assertEquals("h:7", this.saved(1).address);
   }

   @Test
   public void addressPortDefaultsTo25565() {
      assertEquals(7, new ServerAddress("h:7").getPort());
      // "h:x" has a non-numeric port and "h" has none, so both give 25565.
      assertEquals(25565, new ServerAddress("h:x").getPort());
      assertEquals(25565, new ServerAddress("h").getPort());
   }

   @Test
   public void editSavesOnDoneAndEnterOnly() throws Exception {
      this.open("a", "b");
      this.run("click 150 80", "click 100 222", "click 150 98", "type X", "click 150 154", "click 170 176");
      this.shows("S1X");
      assertFalse(this.saved(1).showIp);
      this.run("click 150 80", "click 100 222", "click 150 132", "type 9", "key enter");
      this.run("click 150 80", "click 100 222", "click 150 98", "type Y", "key esc");
      this.run("click 150 80", "click 100 222", "click 150 98", "type Z", "click 9 9");
      this.shows("== GuiSelectServer");
      // Of the four edits, only the Done edit and the Enter edit are kept. The name gains X but
      // not Y or Z, and address b gains the 9.
      assertEquals("S1X", this.saved(1).nickname);
      assertEquals("b9", this.saved(1).address);
   }

   @Test
   public void deleteRemovesOnlyWhenConfirmed() throws Exception {
      this.open("a", "b", "c");
      this.run("click 150 80", "click 170 222", "click 270 138", "click 150 80", "click 170 222", "key esc");
      // Three entries are still present after the cancelled and escaped deletes, so S2 stays at
      // index 2.
      assertEquals("S2", this.saved(2).nickname);
      this.run("click 150 80", "click 170 222", "click 150 138");
      // After the confirmed delete, S2 has moved from index 2 to index 1, so exactly one entry
      // before it was removed.
      assertEquals("S2", this.saved(1).nickname);
   }

   @Test
   public void pingShowsAnswerOutdatedAndDown() throws Exception {
      this.open(server("29201"), server("1"), "127.0.0.1:1");
      // Ten ticks of 50 ms each give the pings about half a second to finish.
      this.run("tick 10");
      this.shows("#808080 0/20", "#808080 Hi", "#FF0000 Outdated", "#FF0000 0.9", "#FF0000 Can't reach server");
   }

   @Test
   public void joinAndDirectConnectReachTheServer() throws Exception {
      String address = server("29201");
      this.open(address);
      // Five ticks allow about 250 ms for the connecting thread to reach the server.
      this.run("click 150 45", "click 60 195", "tick 5");
      this.shows("Connected to " + address);
      this.open(address);
      this.run("dclick 150 45");
      this.open(address);
      // On the direct-connect screen, 150,95 focuses the address field (y 86–106), and 150,160
      // presses Join (x 113–211, y 150–170).
      this.run("click 200 195", "click 150 95", "type " + address, "click 150 160", "tick 5");
      this.shows("Connected to " + address);
      this.open(address);
      this.run("click 200 195", "click 250 160", "click 250 220", "tick 10");
      // Three players are counted because the join, the double-click and the direct connect each
      // opened a connection to this same server that is still open when it is pinged.
      this.shows(" 3/20");
   }
}
