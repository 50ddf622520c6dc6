package com.pririno.sales.missing;

import android.content.Context;

/**
 * The FTD bottom-level list: the same tree rows (MissingFTD_BL_Data), item view and callbacks as
 * the MTD/YTD list, so it is that adapter under the name the FTD report uses.
 */
public class FTD_BL_Adapter extends MTD_YTD_BL_Adapter {

  public FTD_BL_Adapter(Context context, OnStateClickListener onStateClickListener) {
    super(context, onStateClickListener);
  }
}
