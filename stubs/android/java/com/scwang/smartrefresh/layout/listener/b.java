// Stand-in for the SmartRefreshLayout 1.x library: the refresh listener (obfuscated name b, method a).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface b {

    void a(@NonNull RefreshLayout refreshLayout);
}
