/*
 * Hosts many unrelated roles in one class: a constructor sets an integer kind and fills up to four
 * untyped slots, and each method casts those slots to what its role expects. For kind 14,
 * addPermissions gathers permission names, and requestPermissions finds the activity, checks the
 * request against manifest and targetSdk rules in debug mode, adds older companion permissions,
 * and then either answers at once or launches the request fragment. Kind 16 keeps ready and
 * running call deques that promoteCalls moves calls between under per-host and total limits. Kind
 * 17 is a singleton that times snackbar entries on a main-looper handler under a lock object.
 * Other kinds serve base URL selection, binary annotation visitors, class data lookup, composite
 * media event forwarding, accessibility delegate cleanup, socket streams and browser link actions.
 */
package com.app.kjrzhukkak30

import accessibility.EventSink
import accessibility.TrackedDelegate
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Pair
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import annotationloading.BinaryAnnotationLoader
import annotationmodel.AnnotationInfo
import baseurls.ServiceUrl
import batches.CallBatch
import binaryclass.AnnotationLoadingVisitor
import binaryclass.ArgumentVisitor
import binaryclass.ArrayArgumentVisitor
import binaryclass.MemberAnnotationCollector
import binaryclass.MemberSignature
import com.app.kjrzhukkak30.utils.CardUtils
import com.app.kjrzhukkak30.utils.StorageUtils
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadReceiver
import com.bumptech.glide.AnnotationParameters
import comparators.SortComparator
import compaction.ListCompaction
import composite.ChildSourceHolder
import composite.CompositeSource
import constants.AnnotationConstant
import constants.ClassConstant
import constants.ClassLiteral
import constants.EnumConstant
import constants.NormalClassReference
import constants.TypedArrayConstant
import deserialization.ClassData
import deserialization.ClassDataSource
import deserialization.TypeSupplier
import deserialized.DeserializedClass
import deserialized.DeserializedDescriptor
import descriptors.ClassInfo
import descriptors.ClassRequest
import descriptors.ModuleInfo
import descriptors.NotFoundClassesLoader
import descriptors.SourceElements
import drm.DrmEventDispatcher
import drmevents.DrmEventListener
import entryfunctions.EnumEntryFactory
import functional.GrantResults
import functional.Invocable
import handlers.MainHandlerCallback
import httpcalls.QueuedCall
import httpinternal.HttpUtil
import interceptors.PermissionInterceptor
import iterables.IterableUtil
import loaddata.MediaLoadInfo
import manifestcheck.ManifestPermissionChecker
import mediasource.LoadInfo
import mediasource.PeriodId
import mediasource.SourceEventDispatcher
import mediasource.SourceEventListener
import mediasource.TrackGroupData
import memberfunctions.MemberNamesFunction
import metadata.MetadataVersionInfo
import nameres.NameTable
import names.ClassIdentifier
import names.Identifier
import nameutil.NameLookup
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import params.ValueParameterImpl
import permissions.GrantChecker
import permissions.PermissionHelper
import permissions.PermissionNames
import permissions.PermissionRequestFragment
import permissions.PermissionResultCallback
import protos.ClassProto
import protos.EnumEntryProto
import protos.PackageProto
import snackbar.SnackbarEntry
import snackbar.SnackbarListener
import snackbar.TransientBar
import socketio.SocketSink
import socketio.SocketSource
import storage.LockedLazyValue
import storage.LockedStorage
import storage.MemoFunction
import storage.Storage
import streams.ByteSink
import streams.ByteSource
import streams.StreamSocket
import okhttp3.HttpUrl as ParsedUrl
import okhttp3.internal.threadFactory
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.ref.WeakReference
import java.net.Socket
import java.net.URLDecoder
import java.util.ArrayDeque
import java.util.Collections
import java.util.Random
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

// One class shared by several unrelated roles; kind selects which fields and members apply.
class PermissionRequester : CardUtils, StreamSocket, ArgumentVisitor, ArrayArgumentVisitor,
	ClassDataSource, SourceEventListener, DrmEventListener {

	/**
	 * Selects the role of this instance and is set by every constructor. Only toString and
	 * visitEnd branch on it. Other methods assume a kind through their casts, so calling a method
	 * meant for another kind either fails with a ClassCastException or reads a slot that holds
	 * something else.
	 */
	@JvmField
	var kind: Int = 0

	/**
	 * First slot, by kind. 0: URL. 5: socket. 7: member signature. 8: wrapped visitor. 9: element
	 * list. 10: name table. 11: exclusions by location. 12: storage manager. 13: enum entries by
	 * name. 14: context. 15: track group. 16: executor, once created. 17: lock object. 18: child
	 * holder. containsDescriptor reads it as the parent link and build reads it as the path
	 * segment.
	 */
	@JvmField
	var primary: Any? = null

	/**
	 * Second slot, by kind. 0: content disposition. 2: weak reference. 5: counter. 7: the list
	 * visitEnd stores. 8: wrapped visitor. 9: loader. 10: metadata version. 11: exclusions by
	 * priority. 12: module. 13: nullable entry lookup. 14: requested permissions. 15: support
	 * flags. 16: ready deque. 17: handler. 18: event dispatcher. containsDescriptor compares it
	 * with the wanted descriptor.
	 */
	@JvmField
	var secondary: Any? = null

	/**
	 * Third slot, by kind. 0: mime type. 2: event sink. 5: source. 7: collector. 8: parent array
	 * visitor. 9: argument name. 10: class-found callback. 11: selection cache. 12: package
	 * fragment function. 13: lazy member names. 14: interceptor. 15: first working array. 16:
	 * running deque. 17: current snackbar entry. 18: DRM dispatcher. build reads it as the index
	 * text.
	 */
	@JvmField
	var tertiary: Any? = null

	/**
	 * Fourth slot, by kind. 0: activity. 2: map from view to delegate. 5: sink. 7: collector. 8:
	 * list receiving the nested annotation. 9: parent visitor. 10: classes by id. 11: Random. 12:
	 * not-found class function. 13: outer class. 14: debug flag override. 15: second working
	 * array. 16: third deque. 17: next snackbar entry. 18: composite source.
	 */
	@JvmField
	var quaternary: Any? = null

	/**
	 * Kind 11 starts with three empty maps and a Random. Kind 16 starts with three empty deques,
	 * and getExecutorService creates the executor later. Kind 17 gets a lock object and a
	 * main-looper handler whose callback receives this instance. Any other kind leaves all four
	 * slots null.
	 */
	constructor(kind: Int) {
		this.kind = kind
		when (kind) {
			11 -> {
				val random = Random()
				tertiary = HashMap<Any?, Any?>()
				quaternary = random
				primary = HashMap<Any?, Any?>()
				secondary = HashMap<Any?, Any?>()
				return
			}
			16 -> {
				secondary = ArrayDeque<Any?>()
				tertiary = ArrayDeque<Any?>()
				quaternary = ArrayDeque<Any?>()
				return
			}
			17 -> {
				primary = Any()
				secondary = Handler(Looper.getMainLooper(), MainHandlerCallback(1, this))
				return
			}
			else -> return
		}
	}

	/**
	 * Kind 14 with only a context. The permission list, interceptor and debug flag stay null until
	 * addPermissions and requestPermissions fill them in.
	 */
	constructor(context: Context) {
		kind = 14
		primary = context
	}

	/**
	 * Kind 0. The activity is kept so that onCopyLink, onDownload and onOpenLink can act on the
	 * URL, and onDownload also uses the disposition and mime type to guess a file name.
	 */
	constructor(activity: BrowserActivity, url: String?, contentDisposition: String?, mimeType: String?) {
		kind = 0
		quaternary = activity
		primary = url
		secondary = contentDisposition
		tertiary = mimeType
	}

	/**
	 * Stores the four values in order under any kind. This is the path for kinds without a
	 * dedicated constructor, including the slots that containsDescriptor and build read.
	 */
	constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
		this.kind = kind
		primary = first
		secondary = second
		tertiary = third
		quaternary = fourth
	}

	/**
	 * Kind 2. The weak map starts empty, and clearAccessibilityDelegates walks it to restore each
	 * view's earlier delegate.
	 */
	constructor(reference: WeakReference<*>, sink: EventSink) {
		kind = 2
		secondary = reference
		tertiary = sink
		quaternary = WeakHashMap<Any?, Any?>()
	}

	/**
	 * Kind 5. The socket is stored before the source and sink are built, because both receive this
	 * instance.
	 */
	@Throws(IOException::class)
	constructor(socket: Socket) {
		kind = 5
		primary = socket
		secondary = AtomicInteger()
		tertiary = SocketSource(this)
		quaternary = SocketSink(this)
	}

	/**
	 * Kind 9. Array elements collect in primary, and visitEnd turns them into one argument on the
	 * parent visitor under the given name.
	 */
	constructor(loader: BinaryAnnotationLoader, name: Identifier?, parent: AnnotationLoadingVisitor) {
		kind = 9
		secondary = loader
		tertiary = name
		quaternary = parent
		primary = ArrayList<Any?>()
	}

	/**
	 * Kind 10. The package's classes are indexed by class id once, so each findClassData call is a
	 * single map lookup.
	 */
	constructor(
		packageProto: PackageProto,
		nameTable: NameTable,
		metadataVersion: MetadataVersionInfo,
		classSource: Invocable
	) {
		kind = 10
		primary = nameTable
		secondary = metadataVersion
		tertiary = classSource
		val classList = packageProto.classList as Iterable<*>
		// primary must already hold the name table, because the key selector reads it. If two
		// protos resolve to the same id, associateBy keeps the later one. The result is a
		// LinkedHashMap, which is the type findClassData casts quaternary to.
		quaternary = classList.associateBy { NameLookup.classIdOf(primary as NameTable, (it as ClassProto).fqNameIndex) }
	}

	/**
	 * Kind 12. Both functions are built from loaders that receive this instance. getNotFoundClass
	 * uses the one built with loader variant 0, and the variant 1 function is kept in tertiary.
	 */
	constructor(storageManager: Storage, module: ModuleInfo) {
		kind = 12
		primary = storageManager
		secondary = module
		val packageFragmentsLoader = NotFoundClassesLoader(this, 1)
		val lockedStorage = storageManager as LockedStorage
		tertiary = lockedStorage.createMemoizedFunction(packageFragmentsLoader)
		quaternary = lockedStorage.createMemoizedFunction(NotFoundClassesLoader(this, 0))
	}

	/**
	 * Kind 7. The collector is stored twice: visitEnd reads it from tertiary and
	 * visitParameterAnnotation reads it from quaternary. secondary is the list that visitEnd files
	 * under the signature.
	 */
	constructor(collector: MemberAnnotationCollector, signature: MemberSignature) {
		kind = 7
		quaternary = collector
		tertiary = collector
		primary = signature
		secondary = ArrayList<Any?>()
	}

	/**
	 * Kind 8 wraps the visitor for one annotation nested in an array. primary and secondary hold
	 * the same visitor, so the forwarding visit methods read primary and visitEnd reads secondary.
	 * The parent is the kind 9 instance whose element list receives the result.
	 */
	constructor(visitor: AnnotationLoadingVisitor, parent: PermissionRequester, list: ArrayList<*>) {
		kind = 8
		secondary = visitor
		tertiary = parent
		quaternary = list
		primary = visitor
	}

	/**
	 * Kind 13. Enum entry protos are keyed by their resolved names, and a later duplicate name
	 * replaces an earlier one. The entry factory and the member names function both receive this
	 * instance and the outer class.
	 */
	constructor(outer: DeserializedClass) {
		kind = 13
		quaternary = outer
		val entryList = outer.classProto.enumEntryList as Iterable<*>
		primary = entryList.associateBy { NameLookup.nameOf(outer.context.nameResolver, (it as EnumEntryProto).nameIndex) }
		val descriptor = quaternary as DeserializedClass
		val storageManager = descriptor.context.components.storageManager
		val entryFactory = EnumEntryFactory(4, this, descriptor)
		secondary = (storageManager as LockedStorage).createNullableMemoizedFunction(entryFactory)
		val namesStorageManager = (quaternary as DeserializedClass).context.components.storageManager
		val namesFunction = MemberNamesFunction(17, this)
		val lockedStorage = namesStorageManager as LockedStorage
		tertiary = LockedLazyValue(lockedStorage, namesFunction, 0)
	}

	/**
	 * Kind 15. Both working arrays are sized to the group's length and start all false. The
	 * caller's supportFlags array is stored as given, not copied.
	 */
	constructor(group: TrackGroupData, supportFlags: BooleanArray) {
		kind = 15
		primary = group
		secondary = supportFlags
		val length = group.length
		tertiary = BooleanArray(length)
		quaternary = BooleanArray(length)
	}

	/**
	 * Kind 18. The dispatchers start as the composite's own. shouldHandle replaces them with
	 * re-targeted copies on the first event whose window or period differs.
	 */
	constructor(source: CompositeSource, holder: ChildSourceHolder) {
		kind = 18
		quaternary = source
		secondary = source.eventDispatcher
		tertiary = source.drmEventDispatcher
		primary = holder
	}

	companion object {
		/**
		 * Shared by every kind 14 instance that has no interceptor of its own. It is created with
		 * PermissionInterceptor(8) the first time requestPermissions needs it.
		 */
		@JvmField
		var defaultInterceptor: PermissionInterceptor? = null

		/**
		 * Kind 17 instance returned by getInstance, null until the first call.
		 */
		@JvmField
		var sInstance: PermissionRequester? = null

		@JvmField
		var sDebuggable: Boolean? = null

		/**
		 * Converts the names to a list and asks GrantChecker about all of them in one call.
		 */
		@JvmStatic
		fun hasPermissions(context: Context, vararg permissions: String): Boolean {
			return GrantChecker.isGranted(context, PermissionHelper.asArrayList(*permissions))
		}

		/**
		 * Values are deadlines compared with now. Keys are gathered first and removed afterwards,
		 * so the map is not changed while its entries are iterated. Example: now 1000 with {a:900,
		 * b:1000, c:1500} removes a and b and keeps c, because a deadline equal to now counts as
		 * expired.
		 */
		@JvmStatic
		fun removeExpired(now: Long, map: HashMap<Any?, Any?>) {
			val expired = ArrayList<Any?>()
			for (entry in map.entries) {
				if ((entry.value as Long) <= now) expired.add(entry.key)
			}
			for (i in 0 until expired.size) {
				map.remove(expired[i])
			}
		}

		@JvmStatic
		fun startPermissionActivity(activity: Activity, permissions: ArrayList<String>) {
			// Opens the settings intent built for these permissions with request code 1025, so the
			// result returns to the activity under that code.
			activity.startActivityForResult(PermissionHelper.getSettingsIntent(activity, permissions), 1025)
		}

		/**
		 * The first call creates the kind 17 instance, and every later call returns that same
		 * object.
		 */
		@JvmStatic
		fun getInstance(): PermissionRequester {
			if (sInstance == null) {
				sInstance = PermissionRequester(17)
			}
			return sInstance!!
		}
	}

	/**
	 * Kind 5. Returns the source built in the constructor.
	 */
	override fun getSource(): ByteSource {
		return tertiary as SocketSource
	}

	/**
	 * A kind 5 instance describes itself by its socket, and every other kind falls back to the
	 * default description.
	 */
	override fun toString(): String {
		return when (kind) {
			5 -> (primary as Socket).toString()
			else -> super.toString()
		}
	}

	/**
	 * Kind 7. Parameter annotations are keyed by the member signature with "@" and the index
	 * appended, so "foo(I)V" with index 1 gives "foo(I)V@1". The list is created and stored on
	 * first use, and later annotations on that parameter share it. The loader receives the list to
	 * fill and may return null.
	 */
	fun visitParameterAnnotation(index: Int, classId: ClassIdentifier, source: sources.SourceRef): AnnotationLoadingVisitor? {
		val signature = primary as MemberSignature
		val parameterSignature = MemberSignature(signature.signature + "@" + index)
		val collector = quaternary as MemberAnnotationCollector
		var list = (collector.memberAnnotations as HashMap<Any?, Any?>)[parameterSignature] as MutableList<Any?>?
		if (list == null) {
			list = ArrayList()
			(collector.memberAnnotations as HashMap<Any?, Any?>)[parameterSignature] = list
		}
		return (collector.loader as BinaryAnnotationLoader).loadAnnotationIfNotSpecial(classId, source, list)
	}

	override fun visitClassLiteral(value: ClassLiteral) {
		(primary as ArrayList<Any?>).add(ClassConstant(NormalClassReference(value)))
	}

	override fun onLoadError(
		windowIndex: Int,
		periodId: PeriodId?,
		loadInfo: LoadInfo,
		loadData: MediaLoadInfo,
		error: IOException,
		wasCanceled: Boolean
	) {
		// Events for periods the child holder is not tracking are dropped. For tracked periods,
		// shouldHandle first re-targets the dispatcher that is then used.
		if (shouldHandle(windowIndex, periodId)) {
			(secondary as SourceEventDispatcher).loadError(loadInfo, loadData, error, wasCanceled)
		}
	}

	/**
	 * Uses the same filter and re-targeting as onLoadError, then forwards only the media data.
	 */
	override fun onUpstreamDiscarded(windowIndex: Int, periodId: PeriodId?, loadData: MediaLoadInfo) {
		if (shouldHandle(windowIndex, periodId)) {
			(secondary as SourceEventDispatcher).upstreamDiscarded(loadData)
		}
	}

	/**
	 * Kind 17. Moves the queued entry into the current slot and empties the queue slot. If the
	 * entry's listener has been collected, the current slot is cleared again and nothing is
	 * posted. Otherwise a what=0 message carrying the listener's bar goes to the TransientBar
	 * handler.
	 */
	fun showNextSnackbar() {
		val next = quaternary as SnackbarEntry?
		if (next != null) {
			tertiary = next
			quaternary = null
			val callback = next.callback.get() as SnackbarListener?
			if (callback != null) {
				val handler = TransientBar.handler
				handler.sendMessage(handler.obtainMessage(0, callback.bar))
			} else {
				tertiary = null
			}
		}
	}

	/**
	 * Kind 14. In order, it fills in the interceptor, copies the list, resolves the debug flag,
	 * finds the Activity, runs the debug-only checks, adds older companion permissions, and then
	 * answers or launches the request. Outside debug mode, a missing, finishing or destroyed
	 * activity or an empty list ends the call without ever invoking the callback.
	 */
	fun requestPermissions(callback: PermissionResultCallback?) {
		val context = primary as Context? ?: return
		if (tertiary as PermissionInterceptor? == null) {
			if (defaultInterceptor == null) {
				defaultInterceptor = PermissionInterceptor(8)
			}
			tertiary = defaultInterceptor
		}
		// The method works on a copy, so names added below for older platforms never reach
		// secondary. A null list becomes an empty one.
		val list = ArrayList<String>(secondary as ArrayList<String>? ?: emptyList())
		// A Boolean already in quaternary overrides the process-wide flag, and once resolved the
		// flag is stored there for later calls.
		if (quaternary as Boolean? == null) {
			if (sDebuggable == null) {
				// The result is cached for the process
				// and decides whether misuse throws or is ignored.
				sDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
			}
			quaternary = sDebuggable
		}
		val debugMode = quaternary as Boolean
		// Follows ContextWrapper base contexts until an Activity appears. A context that is not a
		// wrapper, or a null base, ends the walk with no activity.
		var current: Context? = context
		val activity: Activity?
		while (true) {
			if (current is Activity) {
				activity = current
				break
			}
			if (current is ContextWrapper) {
				current = current.baseContext
				if (current != null) {
					continue
				}
			}
			activity = null
			break
		}
		if (activity == null) {
			if (debugMode) {
				throw IllegalArgumentException("The instance of the context must be an activity object")
			}
		} else if (activity.isFinishing) {
			if (debugMode) {
				throw IllegalStateException("The activity has been finishing, please manually determine the status of the activity")
			}
		} else {
			if (!activity.isDestroyed) {
				if (list.isEmpty()) {
					if (debugMode) {
						throw IllegalArgumentException("The requested permission cannot be empty")
					}
					return
				}
				// Reads every String constant declared on PermissionNames by reflection, printing
				// the stack trace of any constant it cannot read. It then requires each requested
				// name to be among those constants. If PermissionNames declares no fields, the
				// check is skipped.
				if (Build.VERSION.SDK_INT <= 32 && debugMode) {
					val declaredPermissions = ArrayList<String>()
					val declaredFields = PermissionNames::class.java.declaredFields
					if (declaredFields.isNotEmpty()) {
						for (field in declaredFields) {
							if (String::class.java == field.type) {
								try {
									declaredPermissions.add(field.get(null) as String)
								} catch (e: IllegalAccessException) {
									e.printStackTrace()
								}
							}
						}
						for (s in list) {
							if (!PermissionHelper.containsPermission(s, declaredPermissions)) {
								throw IllegalArgumentException("The " + s + " is not a dangerous permission or special permission, please do not apply dynamically")
							}
						}
					}
				}
				// The checks in this block run only in debug mode and throw at the first rule that
				// is broken.
				if (debugMode) {
					// ACCESS_MEDIA_LOCATION may be requested only alongside storage names. It also
					// needs READ_MEDIA_IMAGES or MANAGE_EXTERNAL_STORAGE at target 33 or above,
					// and READ_EXTERNAL_STORAGE or MANAGE_EXTERNAL_STORAGE below that.
					if (PermissionHelper.containsPermission("android.permission.ACCESS_MEDIA_LOCATION", list)) {
						for (s in list) {
							if (!PermissionHelper.equalsPermission(s, "android.permission.ACCESS_MEDIA_LOCATION")
								&& !PermissionHelper.equalsPermission(s, "android.permission.READ_MEDIA_IMAGES")
								&& !PermissionHelper.equalsPermission(s, "android.permission.READ_EXTERNAL_STORAGE")
								&& !PermissionHelper.equalsPermission(s, "android.permission.WRITE_EXTERNAL_STORAGE")
								&& !PermissionHelper.equalsPermission(s, "android.permission.MANAGE_EXTERNAL_STORAGE")
							) {
								throw IllegalArgumentException("Because it includes access media location permissions, do not apply for permissions unrelated to access media location")
							}
						}
						if (context.applicationInfo.targetSdkVersion >= 33) {
							if (!PermissionHelper.containsPermission("android.permission.READ_MEDIA_IMAGES", list)
								&& !PermissionHelper.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", list)
							) {
								throw IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
							}
						} else if (!PermissionHelper.containsPermission("android.permission.READ_EXTERNAL_STORAGE", list)
							&& !PermissionHelper.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", list)
						) {
							throw IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
						}
					}
					// For any storage or media name, a target of 33 or above rejects the two old
					// external storage names. The manifest check below then runs only when neither
					// READ_MEDIA_IMAGES nor ACCESS_MEDIA_LOCATION is requested.
					if (PermissionHelper.containsPermission("android.permission.READ_MEDIA_IMAGES", list)
						|| PermissionHelper.containsPermission("android.permission.READ_MEDIA_VIDEO", list)
						|| PermissionHelper.containsPermission("android.permission.READ_MEDIA_AUDIO", list)
						|| PermissionHelper.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", list)
						|| PermissionHelper.containsPermission("android.permission.READ_EXTERNAL_STORAGE", list)
						|| PermissionHelper.containsPermission("android.permission.WRITE_EXTERNAL_STORAGE", list)
					) {
						if (context.applicationInfo.targetSdkVersion >= 33
							&& (PermissionHelper.containsPermission("android.permission.READ_EXTERNAL_STORAGE", list)
								|| PermissionHelper.containsPermission("android.permission.WRITE_EXTERNAL_STORAGE", list))
						) {
							throw IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO instead of android.permission.READ_EXTERNAL_STORAGE, android.permission.WRITE_EXTERNAL_STORAGE")
						}
						if (!PermissionHelper.containsPermission("android.permission.READ_MEDIA_IMAGES", list)
							&& !PermissionHelper.containsPermission("android.permission.ACCESS_MEDIA_LOCATION", list)
						) {
							var scopedStorage: Boolean
							try {
								// A missing or non-"true"
								// ScopedStorage value counts as false.
								val metaData: BaseBundle? = context.packageManager
									.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
								if (metaData != null && metaData.containsKey("ScopedStorage")) {
									scopedStorage = java.lang.Boolean.parseBoolean(metaData.get("ScopedStorage").toString())
								} else {
									scopedStorage = false
								}
							} catch (e: PackageManager.NameNotFoundException) {
								e.printStackTrace()
								scopedStorage = false
							}
							// The parser is closed in finally. The rule exceptions thrown inside
							// the loop are neither IOException nor XmlPullParserException, so they
							// pass through the catches to the caller.
							val parser = PermissionHelper.parseManifest(context)
							if (parser != null) {
								try {
									do {
										// Only the first application element is
										// checked.
										if (parser.eventType == XmlPullParser.START_TAG && "application" == parser.name) {
											val targetSdkVersion = context.applicationInfo.targetSdkVersion
											val requestLegacy = parser.getAttributeBooleanValue(
												"http://schemas.android.com/apk/res/android",
												"requestLegacyExternalStorage", false
											)
											// Example: at target 29, with no
											// requestLegacyExternalStorage, READ_EXTERNAL_STORAGE
											// requested and no ScopedStorage meta-data, this check
											// throws. With ScopedStorage true and no
											// MANAGE_EXTERNAL_STORAGE, the same request passes
											// both checks.
											if (targetSdkVersion >= 29 && !requestLegacy
												&& (PermissionHelper.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", list) || !scopedStorage)
											) {
												throw IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version")
											}
											if (targetSdkVersion >= 30
												&& !PermissionHelper.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", list)
												&& !scopedStorage
											) {
												throw IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission")
											}
											break
										}
									} while (parser.next() != XmlPullParser.END_DOCUMENT)
								} catch (e: IOException) {
									e.printStackTrace()
								} catch (e: XmlPullParserException) {
									e.printStackTrace()
								} finally {
									parser.close()
								}
							}
						}
					}
					// BODY_SENSORS_BACKGROUND requires BODY_SENSORS in the same request, and it
					// cannot be combined with background location or media location.
					if (PermissionHelper.containsPermission("android.permission.BODY_SENSORS_BACKGROUND", list)) {
						if (PermissionHelper.containsPermission("android.permission.BODY_SENSORS_BACKGROUND", list)
							&& !PermissionHelper.containsPermission("android.permission.BODY_SENSORS", list)
						) {
							throw IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS")
						}
						for (s in list) {
							if (PermissionHelper.equalsPermission(s, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
								throw IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_BACKGROUND_LOCATION at the same time is not supported")
							}
							if (PermissionHelper.equalsPermission(s, "android.permission.ACCESS_MEDIA_LOCATION")) {
								throw IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_MEDIA_LOCATION at the same time is not supported")
							}
						}
					}
					if (context.applicationInfo.targetSdkVersion >= 31
						&& PermissionHelper.containsPermission("android.permission.ACCESS_FINE_LOCATION", list)
						&& !PermissionHelper.containsPermission("android.permission.ACCESS_COARSE_LOCATION", list)
					) {
						throw IllegalArgumentException("If your app targets Android 12 or higher and requests the ACCESS_FINE_LOCATION runtime permission, you must also request the ACCESS_COARSE_LOCATION permission. You must include both permissions in a single runtime request.")
					}
					// A request for background location that has coarse location without fine
					// location throws. A request for background location alone passes that first
					// check, but any name outside the three location names throws.
					if (PermissionHelper.containsPermission("android.permission.ACCESS_BACKGROUND_LOCATION", list)) {
						if (PermissionHelper.containsPermission("android.permission.ACCESS_COARSE_LOCATION", list)
							&& !PermissionHelper.containsPermission("android.permission.ACCESS_FINE_LOCATION", list)
						) {
							throw IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION")
						}
						for (s in list) {
							if (!PermissionHelper.equalsPermission(s, "android.permission.ACCESS_FINE_LOCATION")
								&& !PermissionHelper.equalsPermission(s, "android.permission.ACCESS_COARSE_LOCATION")
								&& !PermissionHelper.equalsPermission(s, "android.permission.ACCESS_BACKGROUND_LOCATION")
							) {
								throw IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location")
							}
						}
					}
					// Lowest targetSdkVersion that supports every requested permission
					val requiredTargetSdk: Int
					// The tests run from the highest level down, so the highest requirement wins.
					// Examples: [CAMERA] needs 23, [ANSWER_PHONE_CALLS] 26, [ACCEPT_HANDOVER] 28,
					// [ACTIVITY_RECOGNITION] 29, [BLUETOOTH_SCAN] 31 and [POST_NOTIFICATIONS] 33.
					// [MANAGE_EXTERNAL_STORAGE] needs 30 even with background location, because it
					// is tested first.
					if (!PermissionHelper.containsPermission("android.permission.POST_NOTIFICATIONS", list)
						&& !PermissionHelper.containsPermission("android.permission.NEARBY_WIFI_DEVICES", list)
						&& !PermissionHelper.containsPermission("android.permission.BODY_SENSORS_BACKGROUND", list)
						&& !PermissionHelper.containsPermission("android.permission.READ_MEDIA_IMAGES", list)
						&& !PermissionHelper.containsPermission("android.permission.READ_MEDIA_VIDEO", list)
						&& !PermissionHelper.containsPermission("android.permission.READ_MEDIA_AUDIO", list)
					) {
						if (!PermissionHelper.containsPermission("android.permission.BLUETOOTH_SCAN", list)
							&& !PermissionHelper.containsPermission("android.permission.BLUETOOTH_CONNECT", list)
							&& !PermissionHelper.containsPermission("android.permission.BLUETOOTH_ADVERTISE", list)
							&& !PermissionHelper.containsPermission("android.permission.SCHEDULE_EXACT_ALARM", list)
						) {
							if (PermissionHelper.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", list)) {
								requiredTargetSdk = 30
							} else if (!PermissionHelper.containsPermission("android.permission.ACCESS_BACKGROUND_LOCATION", list)
								&& (!PermissionHelper.containsPermission("android.permission.ACTIVITY_RECOGNITION", list)
									&& !PermissionHelper.containsPermission("android.permission.ACCESS_MEDIA_LOCATION", list))
							) {
								if (PermissionHelper.containsPermission("android.permission.ACCEPT_HANDOVER", list)) {
									requiredTargetSdk = 28
								} else if (!PermissionHelper.containsPermission("android.permission.REQUEST_INSTALL_PACKAGES", list)
									&& !PermissionHelper.containsPermission("android.permission.ANSWER_PHONE_CALLS", list)
									&& !PermissionHelper.containsPermission("android.permission.READ_PHONE_NUMBERS", list)
								) {
									requiredTargetSdk = 23
								} else {
									requiredTargetSdk = 26
								}
							} else {
								requiredTargetSdk = 29
							}
						} else {
							requiredTargetSdk = 31
						}
					} else {
						requiredTargetSdk = 33
					}
					if (context.applicationInfo.targetSdkVersion < requiredTargetSdk) {
						throw RuntimeException("The targetSdkVersion SDK must be " + requiredTargetSdk + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permissions")
					}
					// Maps each registered name to its maxSdkVersion, or to Int.MAX_VALUE when no
					// bound is given. A read error stops parsing but keeps the entries read so
					// far, and the parser is closed either way.
					val manifestPermissions = HashMap<String?, Int>()
					val parser = PermissionHelper.parseManifest(context)
					if (parser != null) {
						try {
							var next = 0
							do {
								try {
									if (parser.eventType == XmlPullParser.START_TAG && "uses-permission" == parser.name) {
										manifestPermissions.put(
											parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name"),
											parser.getAttributeIntValue(
												"http://schemas.android.com/apk/res/android",
												"maxSdkVersion", Int.MAX_VALUE
											)
										)
									}
									next = parser.next()
								} catch (e: IOException) {
									e.printStackTrace()
									break
								} catch (e: XmlPullParserException) {
									e.printStackTrace()
									break
								}
							} while (next != XmlPullParser.END_DOCUMENT)
						} finally {
							parser.close()
						}
					}
					// Falls back to the installed package's requested permissions.
					// These get no upper SDK bound.
					if (manifestPermissions.isEmpty()) {
						try {
							val requestedPermissions = context.packageManager
								.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
							if (requestedPermissions != null) {
								for (s in requestedPermissions) {
									manifestPermissions.put(s, Int.MAX_VALUE)
								}
							}
						} catch (e: PackageManager.NameNotFoundException) {
							e.printStackTrace()
						}
					}
					if (manifestPermissions.isEmpty()) {
						throw IllegalStateException("No permissions are registered in the AndroidManifest.xml file")
					}
					// ApplicationInfo exposes minSdkVersion only from API 24, so 23 is assumed on
					// older platforms.
					val minSdkVersion: Int
					if (Build.VERSION.SDK_INT >= 24) {
						minSdkVersion = context.applicationInfo.minSdkVersion
					} else {
						minSdkVersion = 23
					}
					// Three service names are exempt. For every other name, each companion
					// permission that older platforms need is passed to checkRegistered with its
					// SDK bound, and then the name itself is passed with no bound. Example:
					// BLUETOOTH_SCAN with minSdk 26 checks BLUETOOTH_ADMIN and
					// ACCESS_FINE_LOCATION with bound 30, then BLUETOOTH_SCAN itself.
					for (s in list) {
						if (!PermissionHelper.equalsPermission(s, "android.permission.NOTIFICATION_SERVICE")
							&& !PermissionHelper.equalsPermission(s, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
							&& !PermissionHelper.equalsPermission(s, "android.permission.BIND_VPN_SERVICE")
						) {
							if (PermissionHelper.equalsPermission(s, "android.permission.BODY_SENSORS_BACKGROUND")) {
								ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.BODY_SENSORS", Int.MAX_VALUE)
							}
							if (PermissionHelper.equalsPermission(s, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
								if (context.applicationInfo.targetSdkVersion >= 31) {
									ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.ACCESS_FINE_LOCATION", 30)
									ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.ACCESS_COARSE_LOCATION", Int.MAX_VALUE)
								} else {
									ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.ACCESS_FINE_LOCATION", Int.MAX_VALUE)
								}
							}
							if (minSdkVersion < 33) {
								if (PermissionHelper.equalsPermission(s, "android.permission.READ_MEDIA_IMAGES")
									|| PermissionHelper.equalsPermission(s, "android.permission.READ_MEDIA_VIDEO")
									|| PermissionHelper.equalsPermission(s, "android.permission.READ_MEDIA_AUDIO")
								) {
									ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.READ_EXTERNAL_STORAGE", 32)
								}
								if (PermissionHelper.equalsPermission(s, "android.permission.NEARBY_WIFI_DEVICES")) {
									ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.ACCESS_FINE_LOCATION", 32)
								}
							}
							if (minSdkVersion < 31) {
								if (PermissionHelper.equalsPermission(s, "android.permission.BLUETOOTH_SCAN")) {
									ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.BLUETOOTH_ADMIN", 30)
									ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.ACCESS_FINE_LOCATION", 30)
								}
								if (PermissionHelper.equalsPermission(s, "android.permission.BLUETOOTH_CONNECT")) {
									ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.BLUETOOTH", 30)
								}
								if (PermissionHelper.equalsPermission(s, "android.permission.BLUETOOTH_ADVERTISE")) {
									ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.BLUETOOTH_ADMIN", 30)
								}
							}
							if (minSdkVersion < 30 && PermissionHelper.equalsPermission(s, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
								ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.READ_EXTERNAL_STORAGE", 29)
								ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.WRITE_EXTERNAL_STORAGE", 29)
							}
							if (minSdkVersion < 29 && PermissionHelper.equalsPermission(s, "android.permission.ACTIVITY_RECOGNITION")) {
								ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.BODY_SENSORS", 28)
							}
							if (minSdkVersion < 26 && PermissionHelper.equalsPermission(s, "android.permission.READ_PHONE_NUMBERS")) {
								ManifestPermissionChecker.checkRegistered(manifestPermissions, "android.permission.READ_PHONE_STATE", 25)
							}
							ManifestPermissionChecker.checkRegistered(manifestPermissions, s, Int.MAX_VALUE)
						}
					}
				}
				// This runs in every mode. When an isAndroid check is false, a newer name gets the
				// older permission it relies on added to the local copy, unless that permission is
				// already there.
				if (!versions.AndroidVersions.isAndroid13()) {
					if (PermissionHelper.containsPermission("android.permission.POST_NOTIFICATIONS", list)
						&& !PermissionHelper.containsPermission("android.permission.NOTIFICATION_SERVICE", list)
					) {
						list.add("android.permission.NOTIFICATION_SERVICE")
					}
					if (PermissionHelper.containsPermission("android.permission.NEARBY_WIFI_DEVICES", list)
						&& !PermissionHelper.containsPermission("android.permission.ACCESS_FINE_LOCATION", list)
					) {
						list.add("android.permission.ACCESS_FINE_LOCATION")
					}
					if ((PermissionHelper.containsPermission("android.permission.READ_MEDIA_IMAGES", list)
							|| PermissionHelper.containsPermission("android.permission.READ_MEDIA_VIDEO", list)
							|| PermissionHelper.containsPermission("android.permission.READ_MEDIA_AUDIO", list))
						&& !PermissionHelper.containsPermission("android.permission.READ_EXTERNAL_STORAGE", list)
					) {
						list.add("android.permission.READ_EXTERNAL_STORAGE")
					}
				}
				if (!versions.AndroidVersions.isAndroid12()
					&& PermissionHelper.containsPermission("android.permission.BLUETOOTH_SCAN", list)
					&& !PermissionHelper.containsPermission("android.permission.ACCESS_FINE_LOCATION", list)
				) {
					list.add("android.permission.ACCESS_FINE_LOCATION")
				}
				// Unlike the checks above, this one throws even outside debug mode.
				if (PermissionHelper.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", list)) {
					if (PermissionHelper.containsPermission("android.permission.READ_EXTERNAL_STORAGE", list)
						|| PermissionHelper.containsPermission("android.permission.WRITE_EXTERNAL_STORAGE", list)
					) {
						throw IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
					}
					if (!versions.AndroidVersions.isAndroid11()) {
						list.add("android.permission.READ_EXTERNAL_STORAGE")
						list.add("android.permission.WRITE_EXTERNAL_STORAGE")
					}
				}
				if (!versions.AndroidVersions.isAndroid10()
					&& PermissionHelper.containsPermission("android.permission.ACTIVITY_RECOGNITION", list)
					&& !PermissionHelper.containsPermission("android.permission.BODY_SENSORS", list)
				) {
					list.add("android.permission.BODY_SENSORS")
				}
				if (!versions.AndroidVersions.isAndroid8()
					&& PermissionHelper.containsPermission("android.permission.READ_PHONE_NUMBERS", list)
					&& !PermissionHelper.containsPermission("android.permission.READ_PHONE_STATE", list)
				) {
					list.add("android.permission.READ_PHONE_STATE")
				}
				// If every name, including any that were added, is already granted, the callback
				// gets the full list with true and no request is shown. Otherwise a fresh copy of
				// the list goes to the fragment together with the interceptor.
				if (GrantChecker.isGranted(context, list)) {
					GrantResults.deliverGranted(list, true, callback)
					return
				}
				val interceptor = tertiary as PermissionInterceptor
				PermissionRequestFragment.launch(activity, ArrayList(list), interceptor, callback)
				return
			}
			// Reached only when the activity is destroyed but not finishing.
			if (debugMode) {
				throw IllegalStateException("The activity has been destroyed, please manually determine the status of the activity")
			}
		}
	}

	/**
	 * Kind 0. Puts the URL on the clipboard as plain text with a fixed label, then shows a short
	 * toast.
	 */
	override fun onCopyLink() {
		val activity = quaternary as BrowserActivity
		(activity.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
			.setPrimaryClip(ClipData.newPlainText("clipboard", primary as String?))
		Toast.makeText(activity.context, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show()
	}

	/**
	 * Matches by identity against the listener that the current entry holds weakly. Returns false
	 * when there is no current entry, when the listener argument is null, or when the listener has
	 * been collected.
	 */
	fun isCurrentSnackbar(callback: SnackbarListener?): Boolean {
		val current = tertiary as SnackbarEntry?
		return current != null && callback != null && current.callback.get() === callback
	}

	/**
	 * Kind 2. Each tracked view gets back the delegate it had before, and then the map is emptied,
	 * so a second call does nothing. A null map returns at once.
	 */
	fun clearAccessibilityDelegates() {
		val map = quaternary as WeakHashMap<*, *>? ?: return
		for ((view, delegate) in map) {
			(view as View).setAccessibilityDelegate((delegate as TrackedDelegate).original)
		}
		map.clear()
	}

	/**
	 * Duration rules: -2 posts nothing, -1 becomes 1500 ms, 0 and other negatives become 2750 ms,
	 * and positive values are used as milliseconds. Any earlier timeout for the same entry is
	 * removed first; this works because messages carry the entry as their object.
	 */
	fun scheduleTimeout(entry: SnackbarEntry) {
		var duration = entry.duration
		if (duration == -2) return
		if (duration <= 0) {
			if (duration == -1) {
				duration = 1500
			} else {
				duration = 2750
			}
		}
		val handler = secondary as Handler
		handler.removeCallbacksAndMessages(entry)
		handler.sendMessageDelayed(Message.obtain(handler, 0, entry), duration.toLong())
	}

	override fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: MediaLoadInfo) {
		if (shouldHandle(windowIndex, periodId)) {
			(secondary as SourceEventDispatcher).loadCompleted(loadInfo, loadData)
		}
	}

	/**
	 * Created on first use and kept in primary. With a core size of 0 and a SynchronousQueue, each
	 * task goes to an idle thread or a new one, and idle threads end after 60 seconds. The method
	 * is synchronized on this, the same lock promoteCalls takes.
	 */
	@Synchronized
	fun getExecutorService(): ExecutorService {
		if (primary as ThreadPoolExecutor? == null) {
			val unit = TimeUnit.SECONDS
			val queue = SynchronousQueue<Runnable>()
			val name = HttpUtil.clientName + " Dispatcher"
			val threadFactory = threadFactory(name, false)
			primary = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
		}
		return primary as ThreadPoolExecutor
	}

	/**
	 * Kind 11. Drops excluded URLs, and with fewer than two left returns the first one or null.
	 * Otherwise it sorts the candidates and gathers the leading group that shares the first
	 * candidate's priority. A group of one is returned directly; a larger group gets a weighted
	 * random choice that is remembered for that group.
	 */
	fun selectBaseUrl(baseUrls: List<*>): ServiceUrl? {
		val candidates = filterRecentlyFailed(baseUrls)
		if (candidates.size < 2) {
			return IterableUtil.getFirst(candidates, null) as ServiceUrl?
		}
		Collections.sort(candidates, SortComparator(5))
		val candidateKeys = ArrayList<Any?>()
		var index = 0
		val lowestPriority = (candidates[0] as ServiceUrl).priority
		var position = 0
		while (position < candidates.size) {
			val baseUrl = candidates[position] as ServiceUrl
			if (lowestPriority == baseUrl.priority) {
				val weight = baseUrl.weight
				val serviceLocation = baseUrl.serviceLocation
				candidateKeys.add(Pair(serviceLocation, weight))
				position++
				continue
			}
			if (candidateKeys.size == 1) {
				return candidates[0] as ServiceUrl
			}
			break
		}
		// The cache key is the list of (location, weight) pairs, so a group with the same members
		// and weights gets back the choice made the first time.
		val selections = tertiary as HashMap<Any?, Any?>
		var selected = selections[candidateKeys] as ServiceUrl?
		if (selected == null) {
			val sameLevel = candidates.subList(0, candidateKeys.size)
			var totalWeight = 0
			for (i in 0 until sameLevel.size) {
				totalWeight += (sameLevel[i] as ServiceUrl).weight
			}
			// Example: weights 1 and 3 give a total of 4. A draw of 0 picks the first URL, and
			// draws 1 to 3 pick the second. The fallback to the last entry covers the loop running
			// past the end.
			val randomChoice = (quaternary as Random).nextInt(totalWeight)
			var weightSum = 0
			while (true) {
				if (index >= sameLevel.size) {
					selected = IterableUtil.getLast(sameLevel) as ServiceUrl
					break
				}
				selected = sameLevel[index] as ServiceUrl
				weightSum += selected.weight
				if (randomChoice < weightSum) {
					break
				}
				index++
			}
			selections[candidateKeys] = selected
			return selected
		}
		return selected
	}

	/**
	 * Kind 8. Forwards the class literal, together with its argument name, to the wrapped visitor.
	 */
	override fun visitClassLiteral(name: Identifier?, value: ClassLiteral) {
		(primary as AnnotationLoadingVisitor).visitClassLiteral(name, value)
	}

	/**
	 * Kind 0. Creates a folder under the storage root, named from a string resource plus a fixed
	 * subfolder. It then hands the URL to Aria with a decoded file name and the intent's "image"
	 * extra, and opens DownActivity.
	 */
	override fun onDownload() {
		val activity = quaternary as BrowserActivity
		val receiver: DownloadReceiver = Aria.download(activity.context)
		val url = primary as String
		val folder = StorageUtils.getRootPath() + "/" + activity.getString(R.string.ast) + "/\u8f6f\u4ef6/"
		File(folder).mkdirs()
		receiver.load(url).ignoreCheckPermissions().ignoreFilePathOccupy()
			.setExtendField(activity.intent.getStringExtra("image"))
			.setFilePath(
				folder
					+ decodedFileName(URLUtil.guessFileName(url, secondary as String?, tertiary as String?))
			).create()
		activity.startActivity(Intent(activity.context, DownActivity::class.java))
	}

	/**
	 * Examples: "my%20app.apk" becomes "my app.apk", and "a%2Fb.apk" decodes to "a/b.apk", of
	 * which only "b.apk" is kept. "..%2F.." decodes to "../..", whose last part is "..", so the
	 * undecoded guess is returned instead.
	 */
	private fun decodedFileName(name: String): String {
		// The guessed name may already be decoded, so a '%' that starts no escape and a '+' are
		// kept as they are: "100%+off.apk" stays "100%+off.apk".
		val decoded = URLDecoder.decode(name.replace("+", "%2B").replace(Regex("%(?![0-9A-Fa-f]{2})"), "%25"))
		val base = decoded.substring(maxOf(decoded.lastIndexOf('/'), decoded.lastIndexOf('\\')) + 1)
		return if (base.isEmpty() || base == "." || base == "..") name else base
	}

	/**
	 * Kind 17. Holds the lock object while acting. It only acts for the current listener: a paused
	 * entry is unpaused and gets a new full timeout, and an entry that is not paused is left
	 * alone.
	 */
	fun restoreTimeoutIfPaused(callback: SnackbarListener?) {
		synchronized(primary!!) {
			if (isCurrentSnackbar(callback)) {
				val current = tertiary as SnackbarEntry
				if (current.paused) {
					current.paused = false
					scheduleTimeout(current)
				}
			}
		}
	}

	// Re-targets the forwarding dispatchers at the child source; false when the period is not one of its active periods.
	fun shouldHandle(windowIndex: Int, periodId: PeriodId?): Boolean {
		// Maps a child event onto the composite. A period counts only if its sequence number
		// matches an active child period, and its uid is then paired with the holder's uid. The
		// window index is shifted by the holder's first window index, so window 1 with
		// firstWindowIndex 3 becomes 4. A null periodId always passes. The dispatchers are rebuilt
		// only when the window or period changes, reusing the composite's listener lists.
		val holder = primary as ChildSourceHolder
		var childPeriodId: PeriodId? = null
		if (periodId != null) {
			for (i in 0 until holder.activePeriodIds.size) {
				if ((holder.activePeriodIds[i] as PeriodId).sequenceNumber == periodId.sequenceNumber) {
					childPeriodId = periodId.withPeriodUid(Pair.create(holder.uid, periodId.periodUid))
					break
				}
			}
			if (childPeriodId == null) {
				return false
			}
		}
		val childWindowIndex = windowIndex + holder.firstWindowIndex
		val dispatcher = secondary as SourceEventDispatcher
		val currentWindowIndex = dispatcher.windowIndex
		val source = quaternary as CompositeSource
		if (currentWindowIndex != childWindowIndex || dispatcher.periodId != childPeriodId) {
			val template = source.eventDispatcher
			secondary = SourceEventDispatcher(template.listeners, childWindowIndex, childPeriodId, 0L)
		}
		val drmDispatcher = tertiary as DrmEventDispatcher
		if (drmDispatcher.windowIndex != childWindowIndex
			|| drmDispatcher.periodId as PeriodId? != childPeriodId
		) {
			val drmTemplate = source.drmEventDispatcher
			tertiary = DrmEventDispatcher(drmTemplate.listeners as CopyOnWriteArrayList<*>, childWindowIndex, childPeriodId)
		}
		return true
	}

	override fun onOpenLink() {
		val uri = Uri.parse(primary as String?)
		val intent = Intent()
		intent.setAction(Intent.ACTION_VIEW)
		intent.setData(uri)
		(quaternary as BrowserActivity).startActivity(intent)
	}

	/**
	 * Kind 7 files its list only when it is non-empty. Kind 8 ends the wrapped visitor and adds
	 * the nested annotation to the parent's element list; single() throws unless exactly one
	 * annotation was loaded. Every other kind treats primary as finished array elements.
	 */
	override fun visitEnd() {
		when (kind) {
			7 -> {
				val collection = secondary as ArrayList<*>
				if (!collection.isEmpty()) {
					((tertiary as MemberAnnotationCollector).memberAnnotations as HashMap<Any?, Any?>)
						.put(primary as MemberSignature, collection)
				}
				return
			}
			8 -> {
				(secondary as AnnotationLoadingVisitor).visitEnd()
				((tertiary as PermissionRequester).primary as ArrayList<Any?>)
					.add(AnnotationConstant((quaternary as ArrayList<*>).single() as AnnotationInfo))
				return
			}
			else -> {
				// A null name drops the elements. If the annotation class has a parameter with
				// that name, the compacted elements are stored with its type. Otherwise, for an
				// implicit repeatable container's "value", each annotation element goes straight
				// into the parent's result and any other element is dropped.
				val elements = primary as ArrayList<*>
				val parent = quaternary as AnnotationLoadingVisitor
				val name = tertiary as Identifier?
				if (name != null) {
					val parameter = AnnotationParameters.findByName(name, parent.annotationClass as ClassInfo)
					if (parameter != null) {
						val arguments = parent.arguments as HashMap<Any?, Any?>
						val compacted = ListCompaction.compact(elements)
						val type = (parameter as ValueParameterImpl).type
						arguments.put(name, TypedArrayConstant(compacted, TypeSupplier(1, type)))
					} else if ((parent.loader as BinaryAnnotationLoader)
							.isImplicitRepeatableContainer(parent.annotationClassId as ClassIdentifier)
						&& name.asString() == "value"
					) {
						val annotationValues = ArrayList<AnnotationConstant>()
						for (element in elements) {
							if (element is AnnotationConstant) {
								annotationValues.add(element)
							}
						}
						for (annotationValue in annotationValues) {
							val annotation = annotationValue.value as AnnotationInfo
							(parent.result as MutableList<Any?>).add(annotation)
						}
					}
				}
				return
			}
		}
	}

	/**
	 * Kind 17. Removes the entry's pending timeout and posts a what=1 message to the TransientBar
	 * handler, with the event as arg1. If the listener has been collected, it posts nothing and
	 * returns false.
	 */
	fun cancelSnackbarLocked(entry: SnackbarEntry, event: Int): Boolean {
		val callback = entry.callback.get() as SnackbarListener?
		if (callback != null) {
			(secondary as Handler).removeCallbacksAndMessages(entry)
			val handler = TransientBar.handler
			handler.sendMessage(handler.obtainMessage(1, event, 0, callback.bar))
			return true
		}
		return false
	}

	override fun visitArray(name: Identifier?): ArrayArgumentVisitor? {
		return (primary as AnnotationLoadingVisitor).visitArray(name)
	}

	/**
	 * Kind 9. The loader turns the raw value into a constant, using this array's argument name,
	 * and the result is appended to the element list.
	 */
	override fun visit(value: Any?) {
		(primary as ArrayList<Any?>)
			.add(BinaryAnnotationLoader.createConstant(secondary as BinaryAnnotationLoader, tertiary as Identifier?, value))
	}

	/**
	 * Kind 17. Holds the same lock object as restoreTimeoutIfPaused, so the pause and restore
	 * steps cannot interleave.
	 */
	fun pauseTimeout(callback: SnackbarListener?) {
		synchronized(primary!!) {
			if (isCurrentSnackbar(callback)) {
				val current = tertiary as SnackbarEntry
				// Pausing removes the pending timeout, and restoreTimeoutIfPaused posts a fresh full-length
				// one. Both act only on the current entry and are no-ops for any other listener.
				if (!current.paused) {
					current.paused = true
					(secondary as Handler).removeCallbacksAndMessages(current)
				}
			}
		}
	}

	/**
	 * Kind 9. A nested annotation in an array gets a fresh list and a loader visitor. These are
	 * wrapped in a kind 8 instance that appends the result to this element list when it ends.
	 */
	override fun visitAnnotation(classId: ClassIdentifier): ArgumentVisitor {
		val list = ArrayList<Any?>()
		val source = SourceElements.none
		val visitor = (secondary as BinaryAnnotationLoader).loadAnnotation(classId, source, list)
		return PermissionRequester(visitor, this, list)
	}

	/**
	 * Kind 10. An unknown id returns null without calling the callback. A known id first invokes
	 * the callback with the id, then returns ClassData built from the shared name table and
	 * metadata version, with no source element.
	 */
	override fun findClassData(classId: ClassIdentifier): ClassData? {
		val classProto = (quaternary as LinkedHashMap<*, *>)[classId] as ClassProto? ?: return null
		(tertiary as Invocable).invoke(classId)
		val source = SourceElements.none
		val nameTable = primary as NameTable
		val metadataVersion = secondary as MetadataVersionInfo
		return ClassData(nameTable, classProto, metadataVersion, source)
	}

	/**
	 * Kind 16. Searches the running deque before the ready deque and returns the first call whose
	 * original URL has the same host, or null.
	 */
	fun findExistingCallWithHost(host: String): QueuedCall? {
		val runningIterator = (tertiary as ArrayDeque<*>).iterator()
		while (runningIterator.hasNext()) {
			val asyncCall = runningIterator.next() as QueuedCall
			if ((asyncCall.call.originalRequest.url as ParsedUrl).host == host) {
				return asyncCall
			}
		}
		val readyIterator = (secondary as ArrayDeque<*>).iterator()
		while (readyIterator.hasNext()) {
			val asyncCall = readyIterator.next() as QueuedCall
			if ((asyncCall.call.originalRequest.url as ParsedUrl).host == host) {
				return asyncCall
			}
		}
		return null
	}

	override fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: MediaLoadInfo) {
		if (shouldHandle(windowIndex, periodId)) {
			(secondary as SourceEventDispatcher).loadStarted(loadInfo, loadData)
		}
	}

	fun finish(call: QueuedCall) {
		// Runs the same promotion pass as for enqueuing, with the finished call given so that it
		// is removed from the running deque first.
		promoteCalls(finishedCall = call)
	}

	// Moves ready calls into the running queue within the per-host and overall limits, then starts them.
	fun promoteCalls(enqueuedCall: QueuedCall? = null, finishedCall: QueuedCall? = null) {
		// Read before the lock is taken. A shutdown that happens after this read is handled when
		// execute rejects the call.
		val isShutdown = (getExecutorService() as ThreadPoolExecutor).isShutdown
		val batch: CallBatch
		synchronized(this) {
			// A finished call must still be in the running deque. Its host counter is decremented
			// before the removal is checked.
			if (finishedCall != null) {
				finishedCall.callsPerHost.decrementAndGet()
				if (!(tertiary as ArrayDeque<*>).remove(finishedCall)) {
					throw IllegalStateException("Call wasn't in-flight!")
				}
			}
			// A new call takes the counter object of an existing call to the same host, so all
			// calls to one host count against one shared limit.
			if (enqueuedCall != null) {
				(secondary as ArrayDeque<QueuedCall>).add(enqueuedCall)
				val existingCall = findExistingCallWithHost((enqueuedCall.call.originalRequest.url as ParsedUrl).host)
				if (existingCall != null) {
					enqueuedCall.callsPerHost = existingCall.callsPerHost
				}
			}
			if (finishedCall != null && (isShutdown || (tertiary as ArrayDeque<*>).isEmpty())) {
				(quaternary as ArrayDeque<*>).isEmpty()
			}
			// Example: with 5 calls running to host A and a ready deque of [A6, B1], A6 stays
			// queued in place and B1 moves to running. The pass stops as soon as 64 calls are
			// running.
			if (!isShutdown) {
				val executable = ArrayList<QueuedCall>()
				val iterator = (secondary as ArrayDeque<QueuedCall>).iterator()
				while (iterator.hasNext()) {
					val asyncCall = iterator.next()
					if ((tertiary as ArrayDeque<*>).size >= 64) {
						break
					}
					if (asyncCall.callsPerHost.get() < 5) {
						iterator.remove()
						asyncCall.callsPerHost.incrementAndGet()
						executable.add(asyncCall)
						(tertiary as ArrayDeque<QueuedCall>).add(asyncCall)
					}
				}
				batch = CallBatch(executable)
			} else {
				val remaining = (secondary as ArrayDeque<QueuedCall>).toList()
				(secondary as ArrayDeque<*>).clear()
				batch = CallBatch(remaining)
			}
		}
		// Calls start outside the lock. A rejected call fails with an InterruptedIOException and
		// is finished through its client's dispatcher, which runs another promotion pass. After
		// shutdown, every drained call fails the same way without being started.
		val size = batch.calls.size
		for (i in 0 until size) {
			val asyncCall = batch.calls[i] as QueuedCall
			if (isShutdown) {
				val e = InterruptedIOException("executor rejected")
				e.initCause(null)
				val call = asyncCall.call
				call.noMoreExchanges(e)
				asyncCall.responseCallback.onFailure(call, e)
			} else {
				val service = getExecutorService()
				val call = asyncCall.call
				var success = false
				try {
					(service as ThreadPoolExecutor).execute(asyncCall)
					success = true
				} catch (e: RejectedExecutionException) {
					val rejected = InterruptedIOException("executor rejected")
					rejected.initCause(e)
					call.noMoreExchanges(rejected)
					asyncCall.responseCallback.onFailure(call, rejected)
				} finally {
					if (!success) {
						call.client.dispatcher.finish(asyncCall)
					}
				}
			}
		}
	}

	override fun visitEnum(name: Identifier?, enumClassId: ClassIdentifier, entryName: Identifier) {
		(primary as AnnotationLoadingVisitor).visitEnum(name, enumClassId, entryName)
	}

	/**
	 * Kind 9. Appends an enum constant to the element list.
	 */
	override fun visitEnum(enumClassId: ClassIdentifier, entryName: Identifier) {
		(primary as ArrayList<Any?>).add(EnumConstant(enumClassId, entryName))
	}

	override fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, loadData: MediaLoadInfo) {
		if (shouldHandle(windowIndex, periodId)) {
			(secondary as SourceEventDispatcher).downstreamFormatChanged(loadData)
		}
	}

	/**
	 * Kind 11. Purges expired exclusions first. A URL is kept only if neither its location nor its
	 * priority is still excluded, and input order is preserved.
	 */
	fun filterRecentlyFailed(baseUrls: List<*>): ArrayList<Any?> {
		val now = SystemClock.elapsedRealtime()
		val excludedLocations = primary as HashMap<Any?, Any?>
		removeExpired(now, excludedLocations)
		val excludedPriorities = secondary as HashMap<Any?, Any?>
		removeExpired(now, excludedPriorities)
		val filtered = ArrayList<Any?>()
		for (i in 0 until baseUrls.size) {
			val baseUrl = baseUrls[i] as ServiceUrl
			if (!excludedLocations.containsKey(baseUrl.serviceLocation)
				&& !excludedPriorities.containsKey(baseUrl.priority)
			) {
				filtered.add(baseUrl)
			}
		}
		return filtered
	}

	override fun visit(name: Identifier?, value: Any?) {
		(primary as AnnotationLoadingVisitor).visit(name, value)
	}

	/**
	 * Kind 12. Wraps the id and type parameter counts into one request and passes it to the
	 * function built with loader variant 0.
	 */
	fun getNotFoundClass(classId: ClassIdentifier, typeParametersCount: List<*>): ClassInfo {
		val request = ClassRequest(classId, typeParametersCount)
		return (quaternary as MemoFunction).invoke(request) as ClassInfo
	}

	/**
	 * Walks the parent chain through primary. Returns true if this instance's or any ancestor's
	 * secondary equals the descriptor. Example: in a chain c → b → a where only a holds the
	 * descriptor, c returns true, and an empty chain returns false.
	 */
	fun containsDescriptor(descriptor: DeserializedDescriptor): Boolean {
		if (secondary as DeserializedDescriptor? != descriptor) {
			val parent = primary as PermissionRequester?
			if (if (parent != null) !parent.containsDescriptor(descriptor) else true) {
				return false
			}
		}
		return true
	}

	/**
	 * Kind 14. The first call with names stores a copy of them. Later calls append only names not
	 * already present, and an empty argument changes nothing.
	 */
	fun addPermissions(vararg perms: String) {
		val list = PermissionHelper.asArrayList(*perms) as ArrayList<String>
		if (!list.isEmpty()) {
			if (secondary as ArrayList<String>? == null) {
				secondary = ArrayList(list)
			} else {
				for (perm in list) {
					if (PermissionHelper.containsPermission(perm, secondary as ArrayList<String>)) continue
					(secondary as ArrayList<String>).add(perm)
				}
			}
		}
	}

	override fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: MediaLoadInfo) {
		if (shouldHandle(windowIndex, periodId)) {
			(secondary as SourceEventDispatcher).loadCanceled(loadInfo, loadData)
		}
	}

	override fun visitAnnotation(classId: ClassIdentifier, name: Identifier?): ArgumentVisitor? {
		// Kind 8. Forwards to the wrapped visitor.
		return (primary as AnnotationLoadingVisitor).visitAnnotation(classId, name)
	}

	override fun getSink(): ByteSink {
		return quaternary as SocketSink
	}

	/**
	 * Example: primary "item" and tertiary "2" give "/item[2]", and with withoutIndex true the
	 * result is "/item". A null value is printed as "null".
	 */
	fun build(withoutIndex: Boolean): String {
		return "/" + (primary as String?) +
			if (withoutIndex) "" else "[" + (tertiary as String?) + "]"
	}
}
