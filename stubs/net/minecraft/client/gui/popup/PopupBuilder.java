// Stand-in for the game client's popup builder: collects a GuiPopup's rows, close rules and listener.
package net.minecraft.client.gui.popup;

import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.core.lang.I18n;

public class PopupBuilder {
   private final GuiPopup popup;
   private final I18n i18n = I18n.getInstance();

   public PopupBuilder(GuiScreen parent, int width) {
      this.popup = new GuiPopup(parent, width);
   }

   public PopupBuilder closeOnEsc(int status) {
      this.popup.closeStatuses.put('\u001b', status);
      return this;
   }

   public PopupBuilder closeOnClickOut(int status) {
      this.popup.closeStatuses.put('\u0000', status);
      return this;
   }

   public PopupBuilder closeOnEnter(int status) {
      this.popup.closeStatuses.put('\r', status);
      return this;
   }

   public PopupBuilder withLabel(String key) {
      return this.withLabelLiteral(this.i18n.translateKey(key));
   }

   public PopupBuilder withLabelLiteral(String text) {
      GuiButton label = new GuiButton(0, 0, 0, this.popup.popupWidth - 8, 10, text);
      label.enabled = false;
      return this.withRow(null, label);
   }

   public PopupBuilder withTextField(String id, String text) {
      return this.withRow(id, new GuiTextField(0, 0, this.popup.popupWidth - 8, text));
   }

   public PopupBuilder withButton(String id, String labelKey, int initialIndex, String... optionKeys) {
      return this.withRow(id, new GuiPopup.Toggle(this.i18n.translateKey(labelKey), optionKeys, initialIndex, this.popup.popupWidth - 8));
   }

   private PopupBuilder withRow(String id, GuiButton row) {
      this.popup.rows.add(new GuiButton[]{row});
      if(id != null) {
         this.popup.ids.put(id, row);
      }

      return this;
   }

   public PopupBuilder withButtonGroup(String id, String[] labelKeys, int[] statuses) {
      GuiButton[] group = new GuiButton[labelKeys.length];
      for(int i = 0; i < group.length; ++i) {
         group[i] = new GuiButton(statuses[i], 0, 0, (this.popup.popupWidth - 4) / group.length - 4, 20, this.i18n.translateKey(labelKeys[i]));
      }

      this.popup.rows.add(group);
      return this;
   }

   public PopupBuilder withOnCloseListener(BiConsumer<Integer, Map<String, Object>> listener) {
      this.popup.listener = listener;
      return this;
   }

   public GuiPopup build() {
      return this.popup;
   }
}
