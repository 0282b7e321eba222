/*
 * Keeps the saved servers in memory and mirrors them to a binary file. The file holds a count,
 * then for each entry its nickname and address as UTF strings and its show-address flag.
 * readFromFile remembers the file, and writeToFile later overwrites it with the whole list, so
 * changes to servers persist only after writeToFile is called.
 */
package net.minecraft.core.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SavedServerList {
   public final List<ServerData> servers = new ArrayList();
   private File file;

   public static SavedServerList readFromFile(File file) {
      SavedServerList list = new SavedServerList();
      list.file = file;
      // A missing file gives an empty list. A truncated or malformed file makes readFromFile throw
      // a RuntimeException.
      if(file.exists()) {
         try(DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            for(int count = in.readInt(); count > 0; --count) {
               // Java evaluates arguments left to right, which matches the write order: nickname,
               // address, flag.
               list.servers.add(new ServerData(in.readUTF(), in.readUTF(), in.readBoolean()));
            }
         } catch (IOException e) {
            throw new RuntimeException(e);
         }
      }

      return list;
   }

   public void writeToFile() {
      try(DataOutputStream out = new DataOutputStream(new FileOutputStream(this.file))) {
         out.writeInt(this.servers.size());
         for(ServerData server : this.servers) {
            out.writeUTF(server.nickname);
            out.writeUTF(server.address);
            out.writeBoolean(server.showIp);
         }
      } catch (IOException e) {
         throw new RuntimeException(e);
      }

   }
}
