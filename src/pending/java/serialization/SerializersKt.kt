/*
 * Gives each built-in Kotlin type a function that returns its c_2 value. Functions with no
 * parameters hand back a shared top-level value. The ones for arrays, lists, sets, maps, map
 * entries, pairs and triples take element serializers and pass them into a wrapper on every call.
 * This lets them nest, for example mapSerializer(String.stringSerializer(),
 * listSerializer(Int.intSerializer())). Every extension except nullableSerializer ignores its
 * receiver, which only limits where the function can be called.
 */
package serialization

import Ci.c_2

import kotlin.reflect.KClass

import kotlinx.serialization.internal.B_2
import kotlinx.serialization.internal.C_2
import kotlinx.serialization.internal.D_2
import kotlinx.serialization.internal.L_2
import kotlinx.serialization.internal.M_2
import kotlinx.serialization.internal.Q0_2
import kotlinx.serialization.internal.V0_2
import kotlinx.serialization.internal.W0_2
import kotlinx.serialization.internal.W_2
import kotlinx.serialization.internal.X0_2
import kotlinx.serialization.internal.X_2
import kotlinx.serialization.internal.c0_2
import kotlinx.serialization.internal.c1_2
import kotlinx.serialization.internal.e0_2
import kotlinx.serialization.internal.f1_2
import kotlinx.serialization.internal.f_2
import kotlinx.serialization.internal.g1_2
import kotlinx.serialization.internal.h0_2
import kotlinx.serialization.internal.h_2
import kotlinx.serialization.internal.i0_2
import kotlinx.serialization.internal.i1_2
import kotlinx.serialization.internal.i_2
import kotlinx.serialization.internal.j1_2
import kotlinx.serialization.internal.k0_2
import kotlinx.serialization.internal.k_2
import kotlinx.serialization.internal.l1_2
import kotlinx.serialization.internal.l_2
import kotlinx.serialization.internal.m1_2
import kotlinx.serialization.internal.o1_2
import kotlinx.serialization.internal.p1_2
import kotlinx.serialization.internal.q1_2
import kotlinx.serialization.internal.q_2
import kotlinx.serialization.internal.r_2
import kotlinx.serialization.internal.s0_2
import kotlinx.serialization.internal.t0_2
import kotlinx.serialization.internal.y0_2

/**
 * Each primitive companion extension returns one shared value, so repeated calls give the same
 * reference.
 */
fun Boolean.Companion.booleanSerializer(): c_2<Boolean> = i_2

fun Byte.Companion.byteSerializer(): c_2<Byte> = l_2

fun Char.Companion.charSerializer(): c_2<Char> = r_2

fun Double.Companion.doubleSerializer(): c_2<Double> = C_2

fun Float.Companion.floatSerializer(): c_2<Float> = M_2

fun Int.Companion.intSerializer(): c_2<Int> = X_2

fun Long.Companion.longSerializer(): c_2<Long> = i0_2

fun Short.Companion.shortSerializer(): c_2<Short> = W0_2

fun String.Companion.stringSerializer(): c_2<String> = X0_2

/**
 * The receiver is the nested kotlin.time.a_2.a_3 type, so the call goes through that qualifier,
 * while the result is typed for kotlin.time.a_2.
 */
fun kotlin.time.a_2.a_3.durationSerializer(): c_2<kotlin.time.a_2> = D_2

/**
 * Needs kClass as well as the element serializer; because E extends T, kClass may name a supertype
 * of the elements.
 */
fun <T : Any, E : T> arraySerializer(kClass: KClass<T>, elementSerializer: c_2<E>): c_2<Array<E>> =
    Q0_2(kClass, elementSerializer)

fun booleanArraySerializer(): c_2<BooleanArray> = h_2

fun byteArraySerializer(): c_2<ByteArray> = k_2

fun charArraySerializer(): c_2<CharArray> = q_2

fun doubleArraySerializer(): c_2<DoubleArray> = B_2

fun floatArraySerializer(): c_2<FloatArray> = L_2

fun intArraySerializer(): c_2<IntArray> = W_2

/**
 * Collection and tuple functions build a new wrapper around the given serializers on every call.
 */
fun <T> listSerializer(elementSerializer: c_2<T>): c_2<List<T>> = f_2(elementSerializer)

fun longArraySerializer(): c_2<LongArray> = h0_2

fun <K, V> mapEntrySerializer(keySerializer: c_2<K>, valueSerializer: c_2<V>): c_2<Map.Entry<K, V>> =
    k0_2(keySerializer, valueSerializer)

/**
 * Takes the same parameters as mapEntrySerializer but builds a different type: k0_2 for single
 * entries and c0_2 for whole maps.
 */
fun <K, V> mapSerializer(keySerializer: c_2<K>, valueSerializer: c_2<V>): c_2<Map<K, V>> =
    c0_2(keySerializer, valueSerializer)

fun nothingSerializer(): c_2<Nothing> = s0_2

/**
 * Despite the key and value names, these serialize a Pair's first and second components.
 */
fun <K, V> pairSerializer(keySerializer: c_2<K>, valueSerializer: c_2<V>): c_2<Pair<K, V>> =
    y0_2(keySerializer, valueSerializer)

fun <T> setSerializer(elementSerializer: c_2<T>): c_2<Set<T>> = e0_2(elementSerializer)

fun shortArraySerializer(): c_2<ShortArray> = V0_2

fun <A, B, C> tripleSerializer(
    aSerializer: c_2<A>,
    bSerializer: c_2<B>,
    cSerializer: c_2<C>,
): c_2<Triple<A, B, C>> = c1_2(aSerializer, bSerializer, cSerializer)

fun ubyteArraySerializer(): c_2<kotlin.s_2> = f1_2

fun ushortArraySerializer(): c_2<kotlin.u_2> = i1_2

fun uintArraySerializer(): c_2<kotlin.w_2> = l1_2

fun ulongArraySerializer(): c_2<kotlin.z_2> = o1_2

/** Wraps the serializer for nullable values unless its descriptor is already nullable. */
fun <T> c_2<T>.nullableSerializer(): c_2<T> = if (!a().b()) t0_2(this) else this

/**
 * The receivers here are nested a_2 types, so callers write, for example,
 * kotlin.r_2.a_2.ubyteSerializer(); the receiver itself is never read.
 */
fun kotlin.r_2.a_2.ubyteSerializer(): c_2<kotlin.r_2> = g1_2

fun kotlin.t_2.a_2.ushortSerializer(): c_2<kotlin.t_2> = j1_2

fun kotlin.v_2.a_2.uintSerializer(): c_2<kotlin.v_2> = m1_2

fun kotlin.y_2.a_2.ulongSerializer(): c_2<kotlin.y_2> = p1_2

/**
 * Extends Unit itself rather than a companion, so the call is Unit.unitSerializer().
 */
fun Unit.unitSerializer(): c_2<Unit> = q1_2
