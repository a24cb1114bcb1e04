/*
 * Converts a HueBridge to and from a JSON object through Moshi. The constructor asks Moshi for one
 * delegate adapter per property type, and these are shared by every call. fromJson matches each
 * key against the options table by position and records which properties it has read in a bitmask.
 * It then builds the result either through the primary constructor or through a defaults
 * constructor that is looked up once and cached. toJson writes all 29 keys in the same order and
 * spelling that fromJson expects.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HueBridgeJsonAdapter(moshi: Moshi) : JsonAdapter<HueBridge>() {
	/**
	 * The position of each name is used twice: selectName returns it to pick the branch in
	 * fromJson, and it is the bit cleared in the mask (index i clears bit 1 shl i). For example,
	 * "dhcp" is at index 4 and clears 0x10. Names are matched exactly as written, so the input
	 * must spell "UTC" in upper case. Adding, removing or reordering a name means renumbering both
	 * the branches and the mask constants.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("name", "zigbeechannel", "bridgeid", "mac", "dhcp",
			"ipaddress", "netmask", "gateway", "proxyaddress", "proxyport", "UTC", "localtime",
			"timezone", "modelid", "datastoreversion", "swversion", "apiversion",
			"swupdate", "swupdate2", "linkbutton", "portalservices", "portalconnection",
			"portalstate", "internetservices", "factorynew", "replacesbridgeid", "backup",
			"starterkitid", "whitelist")

	/**
	 * One String adapter serves every nullable string property. The last argument only labels the
	 * lookup and does not tie the adapter to "name".
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "name")

	/**
	 * Shared by dhcp, linkbutton, portalservices and factorynew. fromJson turns a null result into
	 * an error here instead of keeping a default.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "dhcp")

	/**
	 * Used only for proxyport. As with the booleans, a null result is rejected in fromJson.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "proxyPort")

	private val nullableConfigSoftwareUpdateAdapter: JsonAdapter<ConfigSoftwareUpdate?> =
			moshi.adapter<ConfigSoftwareUpdate>(ConfigSoftwareUpdate::class.java, emptySet(), "softwareUpdate")

	private val nullableConfigSoftwareUpdate2Adapter: JsonAdapter<ConfigSoftwareUpdate2?> =
			moshi.adapter<ConfigSoftwareUpdate2>(ConfigSoftwareUpdate2::class.java, emptySet(), "softwareUpdate2")

	private val nullablePortalStateAdapter: JsonAdapter<PortalState?> =
			moshi.adapter<PortalState>(PortalState::class.java, emptySet(), "portalState")

	private val nullableInternetServicesAdapter: JsonAdapter<InternetServices?> =
			moshi.adapter<InternetServices>(InternetServices::class.java, emptySet(), "internetServices")

	private val nullableConfigBackupAdapter: JsonAdapter<ConfigBackup?> =
			moshi.adapter<ConfigBackup>(ConfigBackup::class.java, emptySet(), "backup")

	private val nullableMapOfStringWhiteListItemAdapter: JsonAdapter<Map<String, WhiteListItem>?> =
			moshi.adapter<Map<String, WhiteListItem>>(Types.newParameterizedType(MutableMap::class.java, String::class.java, WhiteListItem::class.java), emptySet(), "whiteList")

	/**
	 * Filled on the first fromJson call that finds a key missing, then reused. Volatile lets other
	 * threads see the stored reference. Two threads racing may both do the lookup; the last write
	 * wins, and both end up with the same constructor.
	 */
	@Volatile
	private var constructorRef: Constructor<HueBridge>? = null

	override fun toString(): String = "GeneratedJsonAdapter(${"HueBridge"})"

	override fun fromJson(reader: JsonReader): HueBridge {
		// These start values only reach the object for keys that were actually read. For a missing
		// key, the mask path makes HueBridge use its own declared default instead.
		var name: String? = null
		var zigbeeChannel: String? = null
		var bridgeId: String? = null
		var mac: String? = null
		var dhcp: Boolean = false
		var ipAddress: String? = null
		var netmask: String? = null
		var gateway: String? = null
		var proxyAddress: String? = null
		var proxyPort: Int = 0

		var utc: String? = null
		var localTime: String? = null
		var timeZone: String? = null
		var modelId: String? = null
		var dataStoreVersion: String? = null
		var softwareVersion: String? = null
		var apiVersion: String? = null
		var softwareUpdate: ConfigSoftwareUpdate? = null
		var softwareUpdate2: ConfigSoftwareUpdate2? = null
		var linkButton: Boolean = false
		var portalServices: Boolean = false
		var portalConnection: String? = null
		var portalState: PortalState? = null
		var internetServices: InternetServices? = null
		var factoryNew: Boolean = false
		var replacesBridgeId: String? = null
		var backup: ConfigBackup? = null
		var starterKitId: String? = null
		var whiteList: Map<String, WhiteListItem>? = null
		// One bit per property; a bit is cleared once its property has been read
		var mask0 = -1

		// Throws if the next token is not an object, so a JSON array or a bare value at this point
		// fails immediately.
		reader.beginObject()
		while (reader.hasNext()) {
			// Returns the key's index in options, or -1 for a name not in the table.
			when (reader.selectName(options)) {
				0 -> {
					name = nullableStringAdapter.fromJson(reader)
					// Clearing bit 0 takes the mask from 0xFFFFFFFF to 0xFFFFFFFE. If a key
					// appears twice, the later value overwrites the earlier one, and clearing the
					// bit again changes nothing.
					mask0 = mask0 and 0x1.inv()
				}
				1 -> {
					zigbeeChannel = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x2.inv()
				}
				2 -> {
					bridgeId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x4.inv()
				}
				3 -> {
					mac = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x8.inv()
				}
				4 -> {
					// A null for a primitive property is raised as a JsonDataException. The
					// exception names both the Kotlin property and the JSON key, together with the
					// reader's path.
					dhcp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dhcp", "dhcp", reader)
					mask0 = mask0 and 0x10.inv()
				}
				5 -> {
					ipAddress = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x20.inv()
				}
				6 -> {
					netmask = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x40.inv()
				}
				7 -> {
					gateway = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x80.inv()
				}
				8 -> {
					proxyAddress = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x100.inv()
				}
				9 -> {
					// The same null rule applies to the Int port. A JSON null here fails instead
					// of falling back to 0.
					proxyPort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proxyPort", "proxyport", reader)
					mask0 = mask0 and 0x200.inv()
				}

				10 -> {
					utc = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x400.inv()
				}
				11 -> {
					localTime = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x800.inv()
				}
				12 -> {
					timeZone = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x1000.inv()
				}
				13 -> {
					modelId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x2000.inv()
				}
				14 -> {
					dataStoreVersion = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x4000.inv()
				}
				15 -> {
					softwareVersion = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x8000.inv()
				}
				16 -> {
					apiVersion = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x10000.inv()
				}
				17 -> {
					softwareUpdate = nullableConfigSoftwareUpdateAdapter.fromJson(reader)
					mask0 = mask0 and 0x20000.inv()
				}
				18 -> {
					softwareUpdate2 = nullableConfigSoftwareUpdate2Adapter.fromJson(reader)
					mask0 = mask0 and 0x40000.inv()
				}
				19 -> {
					linkButton = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkButton", "linkbutton", reader)
					mask0 = mask0 and 0x80000.inv()
				}
				20 -> {
					portalServices = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("portalServices", "portalservices", reader)
					mask0 = mask0 and 0x100000.inv()
				}
				21 -> {
					portalConnection = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x200000.inv()
				}
				22 -> {
					portalState = nullablePortalStateAdapter.fromJson(reader)
					mask0 = mask0 and 0x400000.inv()
				}
				23 -> {
					internetServices = nullableInternetServicesAdapter.fromJson(reader)
					mask0 = mask0 and 0x800000.inv()
				}
				24 -> {
					factoryNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("factoryNew", "factorynew", reader)
					mask0 = mask0 and 0x1000000.inv()
				}
				25 -> {
					replacesBridgeId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x2000000.inv()
				}
				26 -> {
					backup = nullableConfigBackupAdapter.fromJson(reader)
					mask0 = mask0 and 0x4000000.inv()
				}
				27 -> {
					starterKitId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x8000000.inv()
				}
				28 -> {
					// whitelist is the last entry, so bit 28 (0x10000000) is the highest bit any
					// key clears.
					whiteList = nullableMapOfStringWhiteListItemAdapter.fromJson(reader)
					mask0 = mask0 and 0x10000000.inv()
				}
				-1 -> {
					// Both the unknown name and its whole value, including any nested object or
					// array, are consumed, so keys outside options are ignored instead of failing
					// the parse.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		// Consumes the closing brace. Because the loop runs until hasNext is false, every member
		// has already been read or skipped.
		reader.endObject()
		// All properties present: no defaults needed
		if (mask0 == 0xe0000000.toInt()) {
			// The fast path needs no reflection, because every argument came from the input.
			return HueBridge(
	            name,
	            zigbeeChannel,
	            bridgeId,
	            mac,
	            dhcp,
	            ipAddress,
	            netmask,
	            gateway,
	            proxyAddress,
	            proxyPort,

	            utc,
	            localTime,
	            timeZone,
	            modelId,
	            dataStoreVersion,
	            softwareVersion,
	            apiVersion,
	            softwareUpdate,
	            softwareUpdate2,
	            linkButton,
	            portalServices,
	            portalConnection,
	            portalState,
	            internetServices,
	            factoryNew,
	            replacesBridgeId,
	            backup,
	            starterKitId,
	            whiteList
			)
		}
		// Missing properties: use the synthetic defaults constructor with the mask
		val localConstructor: Constructor<HueBridge> = this.constructorRef
				?: HueBridge::class.java.getDeclaredConstructor(String::class.java, String::class.java,
						String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
						String::class.java, String::class.java, String::class.java, String::class.java,
						Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
						String::class.java, String::class.java, String::class.java, String::class.java,
						ConfigSoftwareUpdate::class.java, ConfigSoftwareUpdate2::class.java,
						Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
						PortalState::class.java, InternetServices::class.java, Boolean::class.javaPrimitiveType,
						String::class.java, ConfigBackup::class.java, String::class.java, Map::class.java,
						Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
					// The parameter list must match HueBridge's generated defaults constructor:
					// the 29 property types in declaration order, then an Int mask, then the
					// marker type. Changing HueBridge's properties requires updating this list
					// together with options and the mask bits.
					this.constructorRef = it }
		// A set bit in mask0 tells the constructor to use that parameter's default, and the final
		// null fills the marker slot. For example, JSON lacking only "backup" leaves bit 26 set,
		// so the mask is 0xE4000000 and backup gets its declared default. An exception thrown by
		// the constructor reaches the caller wrapped in InvocationTargetException.
		return localConstructor.newInstance(
				name,
				zigbeeChannel,
				bridgeId,
				mac,
				dhcp,
				ipAddress,
				netmask,
				gateway,
				proxyAddress,
				proxyPort,
				utc,
				localTime,
				timeZone,
				modelId,
				dataStoreVersion,
				softwareVersion,
				apiVersion,
				softwareUpdate,
				softwareUpdate2,
				linkButton,
				portalServices,
				portalConnection,
				portalState,
				internetServices,
				factoryNew,
				replacesBridgeId,
				backup,
				starterKitId,
				whiteList,
				mask0,
				null
		)
	}

	/**
	 * Rejects a null HueBridge outright; callers that need null support must wrap this adapter
	 * with nullSafe. Whether a null property value is written or dropped depends on the writer's
	 * serializeNulls setting.
	 */
	override fun toJson(writer: JsonWriter, value_: HueBridge?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// Keys are written with the same spelling as options, including "UTC" in upper case, so
		// the output can be read back by fromJson.
		writer.beginObject()
		writer.name("name")
		nullableStringAdapter.toJson(writer, value_.name)
		writer.name("zigbeechannel")
		nullableStringAdapter.toJson(writer, value_.zigbeeChannel)
		writer.name("bridgeid")
		nullableStringAdapter.toJson(writer, value_.bridgeId)
		writer.name("mac")
		nullableStringAdapter.toJson(writer, value_.mac)
		writer.name("dhcp")
		booleanAdapter.toJson(writer, value_.dhcp)
		writer.name("ipaddress")
		nullableStringAdapter.toJson(writer, value_.ipAddress)
		writer.name("netmask")
		nullableStringAdapter.toJson(writer, value_.netmask)
		writer.name("gateway")
		nullableStringAdapter.toJson(writer, value_.gateway)
		writer.name("proxyaddress")
		nullableStringAdapter.toJson(writer, value_.proxyAddress)
		writer.name("proxyport")
		intAdapter.toJson(writer, value_.proxyPort)
		writer.name("UTC")
		nullableStringAdapter.toJson(writer, value_.utc)
		writer.name("localtime")
		nullableStringAdapter.toJson(writer, value_.localTime)
		writer.name("timezone")
		nullableStringAdapter.toJson(writer, value_.timeZone)
		writer.name("modelid")
		nullableStringAdapter.toJson(writer, value_.modelId)
		writer.name("datastoreversion")
		nullableStringAdapter.toJson(writer, value_.dataStoreVersion)
		writer.name("swversion")
		nullableStringAdapter.toJson(writer, value_.softwareVersion)
		writer.name("apiversion")
		nullableStringAdapter.toJson(writer, value_.apiVersion)
		writer.name("swupdate")
		nullableConfigSoftwareUpdateAdapter.toJson(writer, value_.softwareUpdate)
		writer.name("swupdate2")
		nullableConfigSoftwareUpdate2Adapter.toJson(writer, value_.softwareUpdate2)
		writer.name("linkbutton")
		booleanAdapter.toJson(writer, value_.linkButton)
		writer.name("portalservices")
		booleanAdapter.toJson(writer, value_.portalServices)
		writer.name("portalconnection")
		nullableStringAdapter.toJson(writer, value_.portalConnection)
		writer.name("portalstate")
		nullablePortalStateAdapter.toJson(writer, value_.portalState)
		writer.name("internetservices")
		nullableInternetServicesAdapter.toJson(writer, value_.internetServices)
		writer.name("factorynew")
		booleanAdapter.toJson(writer, value_.factoryNew)
		writer.name("replacesbridgeid")
		nullableStringAdapter.toJson(writer, value_.replacesBridgeId)
		writer.name("backup")
		nullableConfigBackupAdapter.toJson(writer, value_.backup)
		writer.name("starterkitid")
		nullableStringAdapter.toJson(writer, value_.starterKitId)
		writer.name("whitelist")
		// The map adapter writes a nested object keyed by the map's keys and hands each
		// WhiteListItem to Moshi's adapter for that type.
		nullableMapOfStringWhiteListItemAdapter.toJson(writer, value_.whiteList)
		writer.endObject()
	}
}
