/*
 * Tracks the scores of one learning session in static fields, so every caller shares one set of
 * counts. startSession resets the counts and seeds each item UUID with -1, which marks the item as
 * not yet scored. recordScore then updates the totals and the per-item error sums. Only UUIDs
 * seeded by startSession or restoreFromJson gain errors. toUpdatedVocabulary, toJson and
 * createResult read this same state, and restoreFromJson rebuilds the item map and correct count
 * from toJson output.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.UpdatedVocabulary;
import com.cydelix.mobile.android.core.data.entities.UpdatedVocabularyItem;
import com.cydelix.mobile.android.core.domain.events.SessionResult;
import com.cydelix.mobile.android.core.domain.events.SessionType;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects information about a running learning session.
 * It keeps track of the number of tasks and errors done in total, and per
 * vocabulary item.
 */
public class LearningStats
{
	private static int correctCount;
	private static int totalCount;
	private static int targetCount;
	/**
	 * Maps item UUID to summed errors. The value -1 means the item is known but has no score yet,
	 * which keeps it apart from an item scored with zero errors. HashMap order is unspecified, so
	 * exported lists and JSON have no fixed item order.
	 */
	private static Map<String, Integer> itemErrors = new HashMap<>();

	static void startSession( List<TrainerItem2> items, int targetCount )
	{
		LearningStats.targetCount = targetCount;
		correctCount = 0;
		totalCount = 0;
		itemErrors.clear();

		for( TrainerItem2 item : items )
		{
			// Items without a UUID are skipped, so their later scores raise the totals but never
			// reach the per-item errors.
			if( StringUtils.isNullOrEmpty( item.getUuid() ) )
				continue;
			itemErrors.put( item.getUuid(), -1 );
		}
	}

	public static void recordScore( String itemUuid, int errors )
	{
		// The attempt counts toward the total before the negative check, so a negative error count
		// raises only totalCount.
		totalCount++;

		// Silently ignore negative errors
		if( errors < 0 )
			return;

		if( errors == 0 )
			correctCount++;

		Integer currentErrors = itemErrors.get( itemUuid );
		// Only count errors of known items
		if( currentErrors != null )
		{
			// Example: a seeded item at -1 scored with 2 errors becomes 0 + 2 = 2. A later score
			// of 0 leaves it at 2 and raises correctCount.
			if( currentErrors == -1 )
				currentErrors = 0;

			itemErrors.put( itemUuid, currentErrors + errors );
		}
	}

	static UpdatedVocabulary toUpdatedVocabulary()
	{
		List<UpdatedVocabularyItem> items = new ArrayList<>();

		for( Map.Entry<String, Integer> e : itemErrors.entrySet() )
		{
			// Unscored items at -1 are left out, so the result lists only items that got at least
			// one score.
			if( e.getValue() < 0 )
				continue;
			items.add( new UpdatedVocabularyItem( e.getKey(), e.getValue() ) );
		}

		return new UpdatedVocabulary( Collections.unmodifiableList( items ) );
	}

	public static int getCorrectCount()
	{
		return correctCount;
	}

	public static int getTotalCount()
	{
		return totalCount;
	}

	public static int getTargetCount()
	{
		return targetCount;
	}

	static JSONArray toJson()
	{
		JSONArray arr = new JSONArray();
		try
		{
			// Save UUID and error count for each item
			for( Map.Entry<String, Integer> item : itemErrors.entrySet() )
			{
				// Each item becomes its own object keyed by its UUID, for example u1 mapped to an
				// object with id u1 and errors 2. Unscored items are written with -1, and the
				// correct count follows as the last element.
				JSONObject subObject = new JSONObject();
				subObject.put( "id", item.getKey() );
				subObject.put( "errors", item.getValue() );

				JSONObject object = new JSONObject();
				object.put( item.getKey(), subObject );
				arr.put( object );
			}

			// Save total correct items
			JSONObject object = new JSONObject();
			object.put( "correctItems", correctCount );
			arr.put( object );
		}
		catch( JSONException e )
		{
			// On a JSON error the array built so far is returned.
			Timber.e( e, "failed to convert scores to json" );
		}
		return arr;
	}

	static void restoreFromJson( JSONArray array )
	{
		// Only the item map and correctCount are rebuilt; totalCount and targetCount keep their
		// current values.
		itemErrors.clear();
		for( int i = 0; i < array.length(); i++ )
		{
			try
			{
				JSONObject itemObject = (JSONObject) array.get( i );
				Iterator<String> iterator = itemObject.keys();

				while( iterator.hasNext() )
				{
					String key = iterator.next();

					// Restore number of correct items
					if( key.equals( "correctItems" ) )
					{
						correctCount = itemObject.getInt( "correctItems" );
					}
					// Restore UUID and error count for each item
					else
					{
						// Any other key is read as an item entry, and its stored id, not the key,
						// becomes the map key.
						JSONObject subObject = itemObject.getJSONObject( key );
						String id = subObject.getString( "id" );
						Integer errors = subObject.getInt( "errors" );

						itemErrors.put( id, errors );
					}
				}
			}
			catch( JSONException e )
			{
				// A malformed element is logged and skipped, and later elements are still read.
				// Keys of that element read before the failure stay applied.
				Timber.e( e, "failed to convert json to scores" );
			}
		}
	}

	/**
	 * Bundles the running counts with the hint and XP figures passed in. Argument order matters
	 * because several int values follow one another.
	 */
	static SessionResult createResult( SessionType sessionType, int xp, int autoHintCount, int autoHintWords, int manualHintCount )
	{
		return new SessionResult( sessionType,
									  getTargetCount(),
									  getTotalCount(),
									  getCorrectCount(),
									  autoHintCount,
									  xp,
									  autoHintWords,
									  manualHintCount );
	}
}
