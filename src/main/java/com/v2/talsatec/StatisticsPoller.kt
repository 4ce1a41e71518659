package com.v2.talsatec

import io.talsatec.android.talsatec.TalsaTec
import kotlinx.coroutines.delay

suspend fun pollStatistics(service: TalsaTecService) {
    if (!service.running) return

    // Ждем 5 секунд перед началом
    delay(5000L)

    while (true) {
        // Запрос статистики
        TalsaTec.instance.fetchStatistics(StatisticsCallback(service))

        // Запрос конфигурации
        TalsaTec.instance.fetchConfig(LogFileCallback(service))

        // Если сервис остановлен, завершаем
        if (!service.running) break

        // Ждем 5 секунд перед следующей итерацией
        delay(5000L)
    }
}
