/*
 * Makes a set of CheckBoxes act as a single-choice group by registering itself as each box's
 * change listener. When a box becomes checked, every other box is unchecked, while unchecking a
 * box on its own changes nothing. getCheckedBox returns the first checked box in the order the
 * boxes were added, or null when none is checked.
 */
package com.elnenia.ui.usercenter.data.widgets;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CheckBoxGroup implements CompoundButton.OnCheckedChangeListener {
   private List<CheckBox> checkBoxes = null;
   private CompoundButton.OnCheckedChangeListener changeListener = null;

   public CheckBoxGroup() {
      this.checkBoxes = new ArrayList<CheckBox>();
   }

   public final void addCheckBox(CheckBox checkBox) {
      // Replaces any change listener the box already had, so the group must be the box's only
      // listener.
      checkBox.setOnCheckedChangeListener(this);
      this.checkBoxes.add(checkBox);
   }

   public final CheckBox getCheckedBox() {
      Iterator<CheckBox> iterator = this.checkBoxes.iterator();

      CheckBox c;
      do {
         if(!iterator.hasNext()) {
            return null;
         }

         c = iterator.next();
      } while(!c.isChecked());

      return c;
   }

   // Keeps only the box that was just checked selected.
   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if(isChecked) {
         // Boxes are told apart by view id, so any other box sharing the checked box's id is left
         // checked.
         int checkedId = buttonView.getId();
         Iterator<CheckBox> it = this.checkBoxes.iterator();

         while(it.hasNext()) {
            CheckBox c = it.next();
            if(c.getId() != checkedId) {
               // Unchecking another box calls this method again with isChecked false, which does
               // nothing, so the calls do not loop.
               c.setChecked(false);
               if(this.changeListener != null) {
                  this.changeListener.onCheckedChanged(c, false);
               }
            } else if(this.changeListener != null) {
               this.changeListener.onCheckedChanged(c, true);
            }
         }
      }

   }
}
