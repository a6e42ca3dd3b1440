/*
 * Turns a game-info JSON object into a GameInfoModel whose details type matches the game.
 * deserialize hands its arguments to deserializeGameInfo. That method reads gameType.gameTypeId
 * and, for each known id, has the application's Gson parse the whole element with one of the
 * companion's TypeToken subclasses. Any other id gives null.
 */
package com.privetec.android.speakerswire.games.common.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.models.game.BingoGameTypeDetails
import com.privetec.android.speakerswire.models.game.CandyRushGameTypeDetails
import com.privetec.android.speakerswire.models.game.CardGameTypeDetails
import com.privetec.android.speakerswire.models.game.SwooperStarGameTypeDetails
import com.privetec.android.speakerswire.models.game.TriviaGameTypeDetails
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import java.lang.reflect.Type

class GameInfoDeserializer: JsonDeserializer<Any>{

    /**
     * The branch is chosen only from the JSON content; type and context are passed on but do not
     * affect which model is built.
     */
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any? {
        return deserializeGameInfo(element, type,context)
    }

    /**
     * Each subclass captures a full generic type such as GameInfoModel<BingoGameTypeDetails>, so
     * Gson knows which details class to fill instead of seeing only the raw GameInfoModel.
     */
    companion object TypeTokenForDeserialization{
        class TriviaGameInfoTypeToken : TypeToken<GameInfoModel<TriviaGameTypeDetails>>()
        class BingoGameInfoTypeToken : TypeToken<GameInfoModel<BingoGameTypeDetails>>()
        class CandyRushGameInfoTypeToken : TypeToken<GameInfoModel<CandyRushGameTypeDetails>>()
        class SwooperStarGameInfoTypeToken : TypeToken<GameInfoModel<SwooperStarGameTypeDetails>>()
        class CardGameInfoTypeToken : TypeToken<GameInfoModel<CardGameTypeDetails>>()
    }

    fun deserializeGameInfo(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): GameInfoModel<*>? {
        val gameInfo : GameInfoModel<*>?
        val gameType  = element?.asJsonObject?.get("gameType") as JsonObject
        // A missing or null gameTypeId leaves id null, which matches no case and falls to the else
        // branch.
        val id = gameType.get("gameTypeId")?.asString
        // For example, {"gameType":{"gameTypeId":"Bingo"}} selects the Bingo branch. The matching
        // is case-sensitive, so "bingo" returns null.
        when(id) {

            "Trivia" -> {
                // The same JSON element, gameType included, is parsed again as a whole by the
                // application-wide Gson instance.
                gameInfo = SpeakerswireApplication.instance.gson.fromJson<GameInfoModel<TriviaGameTypeDetails>>(element, TriviaGameInfoTypeToken().type)
            }

            "CandyRush" -> {
                gameInfo = SpeakerswireApplication.instance.gson.fromJson<GameInfoModel<CandyRushGameTypeDetails>>(element, CandyRushGameInfoTypeToken().type)
            }

            "SwooperStar" -> {
                gameInfo = SpeakerswireApplication.instance.gson.fromJson<GameInfoModel<SwooperStarGameTypeDetails>>(element, SwooperStarGameInfoTypeToken().type)
            }

            "Bingo" -> {
                gameInfo = SpeakerswireApplication.instance.gson.fromJson<GameInfoModel<BingoGameTypeDetails>>(element,BingoGameInfoTypeToken().type)
            }

            "CardsGame" -> {
                gameInfo = SpeakerswireApplication.instance.gson.fromJson<GameInfoModel<CardGameTypeDetails>>(element, CardGameInfoTypeToken().type)
            }

            else -> {
                gameInfo = null
            }
        }

        return gameInfo
    }
}
