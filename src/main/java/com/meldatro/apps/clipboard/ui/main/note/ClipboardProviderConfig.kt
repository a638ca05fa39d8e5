package com.meldatro.apps.clipboard.ui.main.note

import provider.ProviderConfig

/**
 * 클립보드 프로바이더 설정 값
 */
class ClipboardProviderConfig : ProviderConfig(
    true,
    "com.meldatro.apps.clipboard.provider",
    "/clipboard"
)
