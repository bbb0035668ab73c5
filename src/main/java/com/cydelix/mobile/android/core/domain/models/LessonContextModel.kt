/*
 * Writes a lesson and its course into a Parcel, and CREATOR reads them back in the same order.
 * Both sides share writeLesson and readLesson, so each of the course's lessons and the lesson
 * itself use the same eight-value layout.
 */
package com.cydelix.mobile.android.core.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.data.entities.Image
import com.cydelix.mobile.android.core.data.entities.Include
import com.cydelix.mobile.android.core.data.entities.Lesson

/**
 * A lesson together with the course it belongs to and the id of that course's overview. It travels
 * in a home page fragment's arguments, hence Parcelable: the course with all its lessons and the
 * lesson are written field by field, so they read back equal.
 */
data class LessonContextModel(
    val courseOverviewId: String,
    val course: Course,
    val lesson: Lesson
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads in exactly this order, so a field added here must go in at the
        // same place there. A course with two lessons writes five values, then eight per lesson,
        // then eight for the lesson: 29 in all.
        dest.writeString(courseOverviewId)
        dest.writeString(course.id)
        dest.writeString(course.title)
        dest.writeString(course.description)
        // The count comes before the lessons, so the reader knows how many to read.
        dest.writeInt(course.lessons.size)
        course.lessons.forEach { writeLesson(dest, it) }
        writeLesson(dest, lesson)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonContextModel> {
            override fun createFromParcel(source: Parcel): LessonContextModel {
                // The overview id and the course's id, title and description must be non-null; a
                // null written for any of them fails this read.
                val courseOverviewId = source.readString()!!
                val course = Course(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    List(source.readInt()) { readLesson(source) }
                )
                return LessonContextModel(courseOverviewId, course, readLesson(source))
            }

            override fun newArray(size: Int): Array<LessonContextModel?> = arrayOfNulls(size)
        }

        private fun writeLesson(dest: Parcel, lesson: Lesson) {
            dest.writeString(lesson.id)
            dest.writeString(lesson.title)
            dest.writeString(lesson.key)
            // Booleans are written as 1 or 0 and read back as true only for 1.
            dest.writeInt(if (lesson.isUnlocked) 1 else 0)
            dest.writeInt(if (lesson.isCompleted) 1 else 0)
            dest.writeInt(if (lesson.isHighlighted) 1 else 0)
            // Image and include are written as their ids and rebuilt from them on reading; a null
            // id stays null.
            dest.writeString(lesson.imageId)
            dest.writeString(lesson.includeId)
        }

        private fun readLesson(source: Parcel): Lesson = Lesson(
            id = source.readString(),
            title = source.readString()!!,
            key = source.readString(),
            isUnlocked = source.readInt() == 1,
            isCompleted = source.readInt() == 1,
            isHighlighted = source.readInt() == 1,
            image = source.readString()?.let { Image(it) },
            include = source.readString()?.let { Include(it) }
        )
    }
}
