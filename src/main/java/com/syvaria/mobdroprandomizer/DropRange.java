/*
 * Mutable min/max drop count pair, serialized by Gson into config.
 */
package com.syvaria.mobdroprandomizer;

public class DropRange {
   public int min;
   public int max;

   public DropRange(int min, int max) {
      this.min = min;
      this.max = max;
   }
}
