// Stand-in for the game client that hosts the screens, played in text (README: the start).
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectServer;
import net.minecraft.client.render.FontRenderer;
import net.minecraft.core.Global;

public class Minecraft {
   public final FontRenderer fontRenderer = new FontRenderer();
   public GuiScreen currentScreen;
   private int mouseX;
   private int mouseY;
   public int scroll;
   public boolean clickPending;

   /**
    * Reads text commands from standard input instead of opening a game window.
    */
   public static void main(String[] args) throws Exception {
      File dir = new File(args[0]);
      Global.accessor = () -> dir;
      Minecraft mc = new Minecraft();
      mc.displayGuiScreen(new GuiSelectServer(null));
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

      for(String line = ""; line != null && !line.equals("quit"); line = in.readLine()) {
         mc.command(line).forEach(System.out::println);
      }

      System.exit(0);
   }

   public void displayGuiScreen(GuiScreen screen) {
      this.currentScreen = screen;
      this.clickPending = false;
      if(screen != null) {
         screen.mc = this;
         // The size is fixed here, whereas the real client sets a screen's width and height from
         // the window's scaled resolution.
         screen.width = 427;
         screen.height = 240;
         screen.fontRenderer = this.fontRenderer;
         screen.buttons.clear();
         screen.init();
      }

   }

   public List<String> command(String line) throws InterruptedException {
      String[] words = line.trim().split(" ", 2);
      String arg = words.length > 1 ? words[1] : "";
      GuiScreen screen = this.currentScreen;
      switch(screen == null ? "" : words[0]) {
      case "dclick":
         this.command("click " + arg);
         return this.command("click " + arg);
      case "click":
         this.mouseX = Integer.parseInt(arg.split(" ")[0]);
         this.mouseY = Integer.parseInt(arg.split(" ")[1]);
         this.clickPending = true;
         screen.mouseClicked(this.mouseX, this.mouseY);
         break;
      case "type":
         for(char c : arg.toCharArray()) {
            screen.keyTyped(c);
         }

         break;
      case "key":
         screen.keyTyped(arg.equals("enter") ? '\r' : (arg.equals("esc") ? '\u001b' : '\b'));
         break;
      case "scroll":
         this.scroll += Integer.parseInt(arg);
         break;
      case "tick":
         for(int i = Integer.parseInt(arg); i > 0 && this.currentScreen != null; --i) {
            Thread.sleep(50L);
            this.currentScreen.tick();
         }
      }

      do {
         screen = this.currentScreen;
         this.fontRenderer.drawn.clear();
         this.fontRenderer.drawn.add("== " + (screen == null ? "no screen" : screen.getClass().getSimpleName()));
         if(screen != null) {
            screen.drawScreen(this.mouseX, this.mouseY, 0.0F);
         }
      } while(screen != this.currentScreen);

      this.clickPending = false;
      return this.fontRenderer.drawn;
   }
}
