// No equals: each reload's objects are pinged anew.
package net.minecraft.core.net;

public class ServerData {
   public String nickname;
   public String address;
   public boolean showIp;
   /**
    * nickname, address and showIp are what the server file stores. The fields from here on are
    * filled from a ping reply and keep their defaults (false, 0, null) until one arrives.
    */
   public boolean isUp;
   public int protocolVersion;
   public String version;
   public String motd;
   public int latency;
   public int currentPlayers;
   public int maxPlayers;

   public ServerData(String nickname, String address, boolean showIp) {
      this.nickname = nickname;
      this.address = address;
      this.showIp = showIp;
   }

   /**
    * Parses the address anew on each call, so a changed address takes effect at once.
    */
   public ServerAddress getServerAddress() {
      return new ServerAddress(this.address);
   }
}
