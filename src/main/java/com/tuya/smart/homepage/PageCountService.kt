/*
 * Times page loads and named events inside them with elapsedRealtime, and reports each finished
 * page as one stat event. processStart opens a Page, and eventStart/eventEnd mark events within an
 * open page. processEnd or processEndWithCache closes the page and sends its duration, a cache
 * flag and any request timing. All access to pages is synchronized on the map.
 */
package com.tuya.smart.homepage

import android.os.SystemClock
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.exposure.api.AbsPageCountService
import com.tuya.smart.homepage.utils.StatUtil

/**
 * end stays -1 until the event or its page ends.
 */
private data class Event(
    val name: String,
    val start: Long = SystemClock.elapsedRealtime(),
    var end: Long = -1,
)

private data class Page(
    val name: String,
    val start: Long = SystemClock.elapsedRealtime(),
    var end: Long = -1,
    val events: HashMap<String, Event> = HashMap(),
)

class PageCountService : AbsPageCountService() {

    private val pages = HashMap<String, Page>()

    override fun processStart(pageKey: String) {
        log("processStart: $pageKey")
        synchronized(pages) {
            // A duplicate start only logs an error; the new Page still replaces the old one and
            // restarts its timer.
            if (pages.put(pageKey, Page(pageKey)) != null) {
                error("page: $pageKey already started")
            }
        }
    }

    override fun processEnd(pageKey: String) {
        end(pageKey, false)
    }

    override fun processEndWithCache(pageKey: String) {
        end(pageKey, true)
    }

    private fun end(pageKey: String, cache: Boolean) {
        log("processEnd: $pageKey")
        synchronized(pages) {
            // The page is removed here, so ending an unknown or already-ended page does nothing.
            val page = pages.remove(pageKey) ?: return
            if (page.end != -1L) return
            page.end = SystemClock.elapsedRealtime()
            // Events still open are closed at the page's end time, so every reported duration is
            // finite.
            page.events.values.forEach {
                if (it.end == -1L) {
                    it.end = page.end
                }
            }
            val data = HashMap<String, String>()
            data["pageKey"] = page.name
            data["pageDuration"] = "${page.end - page.start}"
            data["pageCache"] = "${if (cache) 1 else 0}"
            // If several event names start with request, the last one in HashMap iteration order
            // sets requestDuration.
            page.events.values.forEach { event ->
                if (event.name.startsWith("request")) {
                    data["requestDuration"] = "${event.end - event.start}"
                }
            }
            StatUtil.setStatEvent("ty_3otay6e55xer6cgaldxpxsqpi5m8di4f", data)
            log("$pageKey ended, costs: ${page.end - page.start} ms")
        }
    }

    override fun eventStart(pageKey: String, eventName: String) {
        log("eventStart: $eventName => $pageKey")
        synchronized(pages) {
            // Events for a page that has not started, or has already ended, are dropped silently.
            pages[pageKey]?.apply {
                if (events.put(eventName, Event(eventName)) != null) {
                    error("event: $eventName already exist")
                }
            }
        }
    }

    override fun eventEnd(pageKey: String, eventName: String) {
        log("eventEnd: $eventName => $pageKey")
        synchronized(pages) {
            pages[pageKey]?.apply {
                events[eventName]?.apply {
                    if (end == -1L) {
                        end = SystemClock.elapsedRealtime()
                        log("$pageKey => $eventName ended, costs: ${end - start} ms")
                    } else {
                        error("event: $eventName already ended")
                    }
                }
            }
        }
    }

    private fun log(msg: String) {
        L.d("PageCountService", msg)
    }

    private fun error(msg: String) {
        L.e("PageCountService", msg)
    }
}
