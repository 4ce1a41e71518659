/*
 * Implements SupportSQLiteQuery over a SQL string and an optional argument array, and the same two
 * fields also serve as other containers for the remaining methods. When query holds a
 * SimpleArrayMap from ViewHolder to ItemRecord, setPostCallback, takeCallback, clearPending and
 * discard keep pre- and post-layout infos per holder in it, tracked by flag bits 4 and 8, and
 * recycle each emptied record. loadState parses a ConstraintSet from XML and stores it into args
 * used as a SparseArray keyed by the parsed id. Which methods work therefore depends on what was
 * put into the fields.
 */
package app.sqlite

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * Both fields are cast to different types by different methods: `query` as a String or a SimpleArrayMap,
 * `args` as an Array, a SparseArray or a LongSparseArray. Each method works only when the fields
 * hold the type it casts to, or it throws ClassCastException.
 */
class SqlStatement : SupportSQLiteQuery {
    /**
     * SQL text for sql when built by the string constructors; for the holder methods it must be a
     * SimpleArrayMap whose values are ItemRecord instances.
     */
    var query: Any? = null
    /**
     * Bind values for bindTo and argCount, where null means none; loadState writes into it as a
     * SparseArray, and discard scans it as a LongSparseArray of holders.
     */
    var args: Cloneable? = null

    fun setPostCallback(item: ViewHolder, listener: ItemHolderInfo) {
        // Reuses the holder's existing record so that any pre-layout info and other flag bits on
        // it survive; only postInfo and bit 8 change.
        var update = (query as SimpleArrayMap<Any?, Any?>).get(item) as ItemRecord?

        if (update == null) {
            // First info for this holder: a record is obtained from ItemRecord and registered
            // under the holder before it is filled.
            update = ItemRecord.obtain()
            (query as SimpleArrayMap<Any?, Any?>).put(item, update)
        }
        // A second call for the same holder overwrites the earlier postInfo.
        update.postInfo = listener
        // 8: post-layout info present
        update.flags = update.flags or 8
    }

    /**
     * args may be null, in which case argCount reports 0.
     */
    constructor(query: String, args: Array<Any?>?) {
        this.query = query
        this.args = args
    }

    constructor(query: String) : this(query, null)

    /**
     * Leaves query and args null, so loadState, sql and the holder methods need them assigned
     * first.
     */
    constructor() {

    }

    /**
     * Builds one ConstraintSet from the parser's current position and files it under the id read
     * from the first "id" attribute; with no such attribute nothing is parsed or stored.
     */
    fun loadState(context: Context, parser: XmlResourceParser) {
        val layoutConstraints = ConstraintSet()
        val count = parser.attributeCount
        for (i in 0 until count) {
            if ("id" != parser.getAttributeName(i)) continue

            val strId = parser.getAttributeValue(i)
            // A value with a slash is looked up as an id name in this package, using the part
            // after the first '/', so "@+id/header" looks up "header"; an unmatched name gives 0
            // from getIdentifier, not -1.
            var id = if (strId.contains("/")) {
                val name = strId.substring(strId.indexOf('/') + 1)
                context.resources.getIdentifier(name, "id", context.packageName)
            } else
                -1

            // Values without a slash drop their first character and parse the rest as an integer,
            // so "#12" gives 12; a non-numeric rest throws NumberFormatException, and a
            // one-character value keeps -1 after logging.
            if (id == -1) {
                if (strId.length > 1) {
                    id = strId.substring(1).toInt()
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            try {
                // Walks events from wherever the parser stands; the numbers are XmlPullParser
                // event types: 0 is start document, 1 end document (loop exit), 2 start tag, 3 end
                // tag.
                var type = parser.eventType
                // Constraint being filled: child tags attach to it, and it is committed on the
                // closing Constraint tag.
                var constraint: ConstraintSet.Constraint? = null
                while (type != 1) {
                    when (type) {
                        0 -> parser.name
                        2 -> {
                            val tag = parser.name
                            // Maps the tag name to a case number for the switch below; unknown
                            // tags get -1 and are ignored.
                            val kind =
                                when (tag) {
                                    "Layout" -> 5
                                    "Motion" -> 6
                                    "PropertySet" -> 3
                                    "Transform" -> 4
                                    "Guideline" -> 1
                                    "Barrier" -> 2
                                    "CustomAttribute" -> 7
                                    "Constraint" -> 0
                                    else -> -1
                                }
                            // Constraint, Guideline and Barrier each start a fresh constraint from
                            // the tag's attributes, replacing any uncommitted one.
                            when (kind) {
                                0 -> {
                                    constraint = LayoutConstraints.fromAttributes(context, Xml.asAttributeSet(parser))
                                }

                                1 -> {
                                    constraint = LayoutConstraints.fromAttributes(context, Xml.asAttributeSet(parser))
                                    // Guideline and Barrier differ from Constraint only by the
                                    // mark set here after the attributes are read.
                                    constraint.layout.mIsGuideline = true
                                }

                                2 -> {
                                    constraint = LayoutConstraints.fromAttributes(context, Xml.asAttributeSet(parser))
                                    constraint.layout.mHelperType = 1
                                }

                                // Property, transform, layout, motion and custom-attribute tags
                                // only add to the open constraint, and each throws with the parser
                                // line number when none is open.
                                3 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber,
                                        )
                                    }
                                    constraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }

                                4 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber,
                                        )
                                    }
                                    constraint.transform.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }

                                5 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber,
                                        )
                                    }
                                    constraint.layout.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }

                                6 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber,
                                        )
                                    }
                                    constraint.motion.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }

                                7 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber,
                                        )
                                    }
                                    // Custom attributes are collected into the constraint's
                                    // mCustomConstraints by ConstraintAttribute.parse.
                                    ConstraintAttribute.parse(
                                        context,
                                        parser,
                                        constraint.mCustomConstraints,
                                    )
                                }
                            }
                        }

                        3 -> {
                            val tag2 = parser.name
                            // The closing ConstraintSet tag ends parsing before the document end.
                            if ("ConstraintSet" == tag2) {
                                break
                            }
                            // Only a closing tag named Constraint, in any letter case, adds the
                            // open constraint to the set under its viewId and then clears it, so a
                            // Guideline or Barrier stays open until such a tag.
                            if (tag2.equals("Constraint", ignoreCase = true)) {
                                layoutConstraints.constraints.put(constraint!!.viewId, constraint)
                                constraint = null
                            }
                        }
                    }
                    type = parser.next()
                }
            } catch (e: XmlPullParserException) {
                // Parse errors are only printed; the set built so far is still stored below.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            (args as SparseArray<Any>).put(id, layoutConstraints)
            // Only the first id attribute is used.
            break
        }
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        // Binds the args array in order, so its size must match the placeholders counted by
        // argCount.
        SimpleSQLiteQuery.bind(statement, args as Array<Any?>?)
    }

    // flag 4: pre-layout info, flag 8: post-layout info
    fun takeCallback(item: ViewHolder, flag: Int): ItemHolderInfo? {
        // Taking the index once lets removeAt below drop the same entry without a second search,
        // since nothing changes the map in between.
        val index = (query as SimpleArrayMap<Any?, Any?>).indexOfKey(item)
        // An unknown holder, or a record without the requested bit, yields null and changes
        // nothing.
        if (index < 0) return null
        val update = (query as SimpleArrayMap<Any?, Any?>).valueAt(index) as ItemRecord?
        return update?.takeIf { it.flags and flag != 0 }?.let { info ->
            info.flags = info.flags and flag.inv()
            // Example: with flags 12 (both infos), flag 4 leaves 8 and returns preInfo, keeping
            // the record; a later flag 8 leaves 0 and removes it. Flags 9 with flag 8 leave 1,
            // which still counts as empty because only bits 4 and 8 (0xc) are tested.
            val taken: ItemHolderInfo? = when (flag) {
                4 -> info.preInfo
                8 -> info.postInfo
                else -> throw IllegalArgumentException("Must provide flag PRE or POST")
            }
            // We've removed a callback. Clean up after it.
            if (info.flags and 0xc == 0) {
                (query as SimpleArrayMap<Any?, Any?>).removeAt(index)
                // Reset before release so that a reused record carries no stale flags or infos.
                info.flags = 0
                info.preInfo = null
                info.postInfo = null
                ItemRecord.pool.release(info)
            }
            taken
        }
    }

    fun clearPending(item: ViewHolder) {
        val update = (query as SimpleArrayMap<Any?, Any?>).get(item) as ItemRecord? ?: return
        // Clears only bit 1 and keeps the record in the map even when no bits remain; an unknown
        // holder is a no-op.
        update.flags = update.flags and 1.inv()
    }

    /**
     * Forgets the holder in both containers: at most one matching slot in args, and its record in
     * query, which is reset and handed back to the pool.
     */
    fun discard(item: ViewHolder) {
        // Scans from the end and compares by identity, removing only the last matching slot.
        // removeAt marks the slot deleted and leaves compaction for later.
        var k = (args as LongSparseArray<*>).size() - 1
        while (k >= 0) {
            if (item === (args as LongSparseArray<*>).valueAt(k)) {
                (args as LongSparseArray<*>).removeAt(k)
                break
            }
            k--
        }
        val update = (query as SimpleArrayMap<Any?, Any?>).remove(item) as ItemRecord?
        update?.let {
            update.flags = 0
            update.preInfo = null
            update.postInfo = null
            ItemRecord.pool.release(update)
        }
    }

    override val argCount: Int get() {
        // Null args count as zero arguments.
        return (args as Array<*>?)?.size ?: 0
    }

    override val sql: String get() {
        // Valid only when query holds a String.
        return query as String
    }
}
