/*
 * Loads a competition's match list and single match details, reading disk caches before the
 * network and writing back only lists of finished matches at least two days old, and only finished
 * matches. loadMatchPayload returns raw JSON tagged with whether it came from the cache, and
 * parseMatches turns it into fixtures and stores it only when it was freshly fetched. getMatches
 * chains the two and wraps I/O and parse failures in DataLoadException, and getMatchDetails does
 * the same for one match built from two payloads.
 */
package app.data.match

import app.data.cache.MatchListCache
import app.data.cache.MatchStatisticsCache
import app.data.json.JsonParseException
import binding.MatchPayload
import java.io.IOException
import java.time.LocalDateTime
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import soccer.json.JsonMatchParser
import soccer.json.MatchParser
import sport.model.Fixture
import sport.model.MatchStatistics
import sport.model.MatchStatus

class MatchRepository(
        private val matchStatisticsCache: MatchStatisticsCache,
        private val matchListCache: MatchListCache,
        private val jsonMatchParser: JsonMatchParser,
        private val jsonMatchDetailParser: MatchParser,
        private val httpService: HttpService
) {
    /**
     * The cached flag in the result tells parseMatches not to write the same JSON back to the
     * cache.
     */
    @Throws(IOException::class)
    fun loadMatchPayload(competitionId: Int, forceRefresh: Boolean): CachedData {
        var body: String? = null
        if (!forceRefresh) {
            try {
                val snapshot = matchListCache.cache?.get(competitionId.toString())
                // use closes the snapshot; a missing cache, a missing entry or a read IOException
                // leaves body null, so the code falls through to the network.
                body = snapshot?.use { it.getString(0) }
            } catch (ignore: IOException) {
            }
        }

        return when (body) {
            // Locale.ENGLISH keeps the %d digits ASCII whatever the device locale; a fetch
            // IOException propagates to the caller.
            null -> CachedData(httpService.fetchText(String.format(Locale.ENGLISH,
                    "https://www.worldkorfball.sport/api/matches/competition/%d?" +
                    "sort=DESC&limit=999", competitionId)), false, competitionId)
            else -> CachedData(body, true, competitionId)
        }
    }

    @Throws(JsonParseException::class)
    fun parseMatches(data: CachedData): ArrayList<Fixture> {
        val list = ArrayList<Fixture>()
        try {
            val jsonMatches = JSONArray(data.json)
            val matchCount = jsonMatches.length()
            for (i in 0 until matchCount) {
                list.add(jsonMatchParser.parse(jsonMatches[i] as JSONObject))
            }
        } catch (e: JSONException) {
            // Malformed JSON ends here as JsonParseException, before any cache write.
            throw JsonParseException(e)
        }

        // Cached or empty lists are never written back, so a cache hit never rewrites its own
        // entry.
        if (!data.cached && list.isNotEmpty()) {
            val cutOffDate = LocalDateTime.now().minusDays(2)
            // Only lists whose matches are all finished and older than the cut-off are cached
            val allFinished = list.none { it.status != MatchStatus.FINISHED || it.startTime!!.isAfter(cutOffDate) }
            if (allFinished) {
                val key = data.key
                try {
                    // A missing cache or a null editor skips caching but still returns the parsed
                    // list.
                    val cache = matchListCache.cache ?: return list
                    val editor = cache.edit(key.toString()) ?: return list
                    editor.set(0, data.json)
                    // Value 0 holds the raw JSON that loadMatchPayload reads back with
                    // getString(0); a write IOException is ignored because the list is already
                    // parsed.
                    editor.commit()
                } catch (ignore: IOException) {
                }
            }
        }

        return list
    }

    /** A competition's matches, from the cache unless [force]. */
    @Throws(DataLoadException::class)
    fun getMatches(competitionId: Int, force: Boolean): ArrayList<Fixture> {
        try {
            // Both failure kinds become DataLoadException, the type the screen loaders catch.
            return parseMatches(loadMatchPayload(competitionId, force))
        } catch (e: IOException) {
            throw DataLoadException(e)
        } catch (e: JsonParseException) {
            throw DataLoadException(e)
        }
    }

    /**
     * One match with players and events. A finished match is kept in the cache and read from it
     * unless [force].
     */
    @Throws(DataLoadException::class)
    fun getMatchDetails(matchId: Int, force: Boolean): MatchStatistics {
        try {
            val key = matchId.toString()
            // force skips the cache read, which also leaves snapshot null so a finished result is
            // stored below.
            val snapshot = if (force) null else matchStatisticsCache.cache?.get(key)
            // Index 0 holds the match info and index 1 the players, the order written below; a
            // read IOException here fails the whole call.
            val payload = snapshot?.use { MatchPayload(it.getString(0), it.getString(1)) }
                    ?: MatchPayload(
                            httpService.fetchText(String.format(Locale.ENGLISH, ApiUrls.MATCH, matchId)),
                            httpService.fetchText(String.format(Locale.ENGLISH, ApiUrls.MATCH_PLAYERS, matchId)))
            val match = jsonMatchDetailParser.parseMatch(payload)
            // Only a network result for a finished match is stored; a cache hit is not rewritten.
            if (snapshot == null && match.status == MatchStatus.FINISHED) {
                try {
                    // A null cache or editor skips storing; a write IOException is swallowed so
                    // the parsed match is still returned.
                    matchStatisticsCache.cache?.edit(key)?.run {
                        set(0, payload.info)
                        set(1, payload.players)
                        commit()
                    }
                } catch (ignore: IOException) {
                }
            }
            return match
        } catch (e: IOException) {
            throw DataLoadException(e)
        } catch (e: JsonParseException) {
            throw DataLoadException(e)
        }
    }
}
