/*
 * Holds one device and app session record of fifteen values and converts it to and from
 * kotlinx.serialization formats. Decoding goes through $serializer.deserialize, which reads
 * elements by index, sets bit (1 << index) in a presence mask for each element seen, and hands
 * that mask to the constructor. The constructor rejects records missing any of indices 2 to 10 and
 * sets the optional values that were not seen to null. Encoding always writes the required
 * elements and writes most optional ones only when non-null. The country value is wrapped in
 * CountryValidator and goes through the lazily created serializer at index 13 of
 * countryCodeSerializers, so that array, the descriptor order and the mask bits must stay aligned.
 */
package dralalio.launcher.backend.analytics.singular.model;

import app.core.AttrResolver;
import app.core.BooleanSerializer;
import app.core.CountryValidator;
import app.core.Hashing;
import app.core.HtmlFormatter;
import app.core.LazyValueProvider;
import app.core.LongSerializer;
import app.core.MessageFormatter;
import app.core.SerialDescriptorBase;
import app.core.StateRef;
import app.core.StringCodec;
import app.core.StringUtils;
import app.core.TextUtils2;
import app.core.UuidSerializer;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class SingularClientSession {
    /**
     * Shared companion whose serializer() hands out the single $serializer instance, so callers
     * never build their own.
     */
    public static final Companion Companion = new Companion();
    
    // only the country element (index 13) has its own lazily created serializer
    public static final StateRef[] countryCodeSerializers = {
        null, null, null, null, null, null, null, null, null, null, null, null, null,
        HtmlFormatter.lazyStateRef(2, new LazyValueProvider(3)),
        null
    };
    /**
     * Fields follow descriptor index order 0 to 14. advertisingId, appSetId, installSource,
     * installReferrer, country and fcmToken are null when their element was absent on decode. The
     * other nine come from required elements.
     */
    public final String advertisingId;
    public final String appSetId;
    /**
     * hashCode dereferences this value without a null check, so it is expected to be non-null, as
     * decoding through UuidSerializer produces.
     */
    public final UUID singularDeviceId;
    public final String osVersion;
    public final String manufacturer;
    public final String model;
    public final String locale;
    public final String deviceBuild;
    public final boolean install;
    public final long installTime;
    public final long updateTime;
    public final String installSource;
    public final SingularInstallReferrer installReferrer;
    public final String country;
    public final String fcmToken;
    
    /**
     * The presence mask uses bit (1 << i) for descriptor element i. For example, a record carrying
     * only the required elements arrives with mask 0x7fc = 2044, which passes the check, and all
     * six optional fields are then forced to null whatever arguments were passed for them.
     */
    public SingularClientSession(final int presenceMask, final String advertisingId, final String appSetId, final UUID singularDeviceId, final String osVersion, final String manufacturer, final String model, final String locale, final String deviceBuild, final boolean install, final long installTime, final long updateTime, final String installSource, final SingularInstallReferrer installReferrer, final String country, final String fcmToken) {
        // bits 2..10 mark the required elements, all of which must be present
        if (2044 != (presenceMask & 0x7fc)) {
            // Receives the actual mask, the required mask and the descriptor, so the missing
            // required element names can be reported against the descriptor.
            AttrResolver.reportMissingFields(presenceMask, 2044, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Optional values take the argument only when their bit is set. This means a caller cannot
        // slip a value in through an unset bit.
        if ((presenceMask & 0x1) == 0) {
            this.advertisingId = null;
        } else {
            this.advertisingId = advertisingId;
        }
        if ((presenceMask & 0x2) == 0) {
            this.appSetId = null;
        } else {
            this.appSetId = appSetId;
        }
        // Required values are copied as given; the mask check above has already confirmed that all
        // of them were decoded.
        this.singularDeviceId = singularDeviceId;
        this.osVersion = osVersion;
        this.manufacturer = manufacturer;
        this.model = model;
        this.locale = locale;
        this.deviceBuild = deviceBuild;
        this.install = install;
        this.installTime = installTime;
        this.updateTime = updateTime;
        if ((presenceMask & 0x800) == 0) {
            this.installSource = null;
        } else {
            this.installSource = installSource;
        }
        if ((presenceMask & 0x1000) == 0) {
            this.installReferrer = null;
        } else {
            this.installReferrer = installReferrer;
        }
        if ((presenceMask & 0x2000) == 0) {
            this.country = null;
        } else {
            this.country = country;
        }
        if ((presenceMask & 0x4000) == 0) {
            this.fcmToken = null;
        } else {
            this.fcmToken = fcmToken;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean sameAdvertisingId;
        boolean sameAppSetId;
        boolean sameDeviceId;
        boolean sameOsVersion;
        boolean sameManufacturer;
        boolean sameModel;
        boolean sameLocale;
        boolean sameDeviceBuild;
        boolean sameInstall;
        boolean sameInstallTime;
        boolean sameUpdateTime;
        boolean sameInstallSource;
        boolean result = false;
        // Identity shortcut; it also covers comparing an object with itself when fields are null.
        if (this == o) {
            return true;
        }
        // Any other type, including null, is unequal.
        if (!(o instanceof SingularClientSession)) {
            return result;
        }
        final SingularClientSession singularClientSession = (SingularClientSession)o;
        compareFields: {
            if (StringUtils.areEqual(this.advertisingId, singularClientSession.advertisingId)) {
                sameAdvertisingId = true;
            }
            else {
                sameAdvertisingId = false;
            }
            if (!sameAdvertisingId) {
                return result;
            }
            if (StringUtils.areEqual(this.appSetId, singularClientSession.appSetId)) {
                sameAppSetId = true;
            }
            else {
                sameAppSetId = false;
            }
            if (!sameAppSetId) {
                return result;
            }
            if (StringUtils.areEqual(this.singularDeviceId, singularClientSession.singularDeviceId)) {
                sameDeviceId = true;
            }
            else {
                sameDeviceId = false;
            }
            if (!sameDeviceId) {
                return result;
            }
            if (StringUtils.areEqual(this.osVersion, singularClientSession.osVersion)) {
                sameOsVersion = true;
            }
            else {
                sameOsVersion = false;
            }
            if (!sameOsVersion) {
                return result;
            }
            if (StringUtils.areEqual(this.manufacturer, singularClientSession.manufacturer)) {
                sameManufacturer = true;
            }
            else {
                sameManufacturer = false;
            }
            if (!sameManufacturer) {
                return result;
            }
            if (StringUtils.areEqual(this.model, singularClientSession.model)) {
                sameModel = true;
            }
            else {
                sameModel = false;
            }
            if (!sameModel) {
                return result;
            }
            if (StringUtils.areEqual(this.locale, singularClientSession.locale)) {
                sameLocale = true;
            }
            else {
                sameLocale = false;
            }
            if (!sameLocale) {
                return result;
            }
            if (StringUtils.areEqual(this.deviceBuild, singularClientSession.deviceBuild)) {
                sameDeviceBuild = true;
            }
            else {
                sameDeviceBuild = false;
            }
            if (!sameDeviceBuild) {
                return result;
            }
            // Primitive fields are compared directly, so two records that differ only in
            // installTime (say 100 against 101) are unequal here, before the referrer is looked
            // at.
            if (this.install == singularClientSession.install) {
                sameInstall = true;
            }
            else {
                sameInstall = false;
            }
            if (!sameInstall) {
                return result;
            }
            if (this.installTime == singularClientSession.installTime) {
                sameInstallTime = true;
            }
            else {
                sameInstallTime = false;
            }
            if (!sameInstallTime) {
                return result;
            }
            if (this.updateTime == singularClientSession.updateTime) {
                sameUpdateTime = true;
            }
            else {
                sameUpdateTime = false;
            }
            if (!sameUpdateTime) {
                return result;
            }
            if (StringUtils.areEqual(this.installSource, singularClientSession.installSource)) {
                sameInstallSource = true;
            }
            else {
                sameInstallSource = false;
            }
            if (!sameInstallSource) {
                return result;
            }
            if (!StringUtils.areEqual(this.installReferrer, singularClientSession.installReferrer)) {
                return result;
            }
            // Country uses its own null branches: both null gives true, exactly one null gives
            // false, and both non-null falls through to areEqual. The labeled break leaves the
            // block with that verdict.
            final String country = singularClientSession.country;
            final String country2 = this.country;
            if (country2 == null) {
                if (country == null) {
                    result = true;
                    break compareFields;
                }
            }
            else if (country != null) {
                result = StringUtils.areEqual(country2, country);
                break compareFields;
            }
            result = false;
        }
        // fcmToken is checked only after every earlier field matched.
        if (!result) {
            return result;
        }
        if (StringUtils.areEqual(this.fcmToken, singularClientSession.fcmToken)) {
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final String advertisingId = this.advertisingId;
        int result = (advertisingId == null ? 0 : advertisingId.hashCode()) * 31;
        final String appSetId = this.appSetId;
        result = (result + (appSetId == null ? 0 : appSetId.hashCode())) * 31;
        // singularDeviceId is hashed without a null guard, unlike the optional fields above it.
        result = (this.singularDeviceId.hashCode() + result) * 31;
        // Hashing.combine folds each required string into the running total, using the same factor
        // 31 as the inline steps.
        result = Hashing.combine(this.osVersion, result, 31);
        result = Hashing.combine(this.manufacturer, result, 31);
        result = Hashing.combine(this.model, result, 31);
        result = Hashing.combine(this.locale, result, 31);
        // true adds 1231 and false adds 1237, the same values Boolean.hashCode uses.
        result = (Hashing.combine(this.deviceBuild, result, 31) + (this.install ? 1231 : 1237)) * 31;
        final long installTime = this.installTime;
        final long updateTime = this.updateTime;
        final String installSource = this.installSource;
        // Each long is folded to an int by XOR-ing its high and low halves. For example,
        // installTime 0x1_0000_0002 gives 0x1 ^ 0x2 = 3.
        result = (((result + (int)(installTime ^ installTime >>> 32)) * 31
                + (int)(updateTime ^ updateTime >>> 32)) * 31 + (installSource == null ? 0 : installSource.hashCode())) * 31;
        final SingularInstallReferrer installReferrer = this.installReferrer;
        result = (result + (installReferrer == null ? 0 : installReferrer.hashCode())) * 31;
        final String country = this.country;
        int countryHash;
        if (country == null) {
            countryHash = 0;
        }
        else {
            countryHash = country.hashCode();
        }
        // The last field, fcmToken, is added without the trailing multiply.
        result = (result + countryHash) * 31;
        final String fcmToken = this.fcmToken;
        return result + (fcmToken != null ? fcmToken.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SingularClientSession(advertisingId=");
        sb.append(this.advertisingId);
        sb.append(", appSetId=");
        sb.append(this.appSetId);
        sb.append(", singularDeviceId=");
        sb.append(this.singularDeviceId);
        sb.append(", osVersion=");
        sb.append(this.osVersion);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", deviceBuild=");
        sb.append(this.deviceBuild);
        sb.append(", install=");
        sb.append(this.install);
        sb.append(", installTime=");
        sb.append(this.installTime);
        sb.append(", updateTime=");
        sb.append(this.updateTime);
        sb.append(", installSource=");
        sb.append(this.installSource);
        sb.append(", installReferrer=");
        sb.append(this.installReferrer);
        sb.append(", country=");
        // Country is printed through CountryValidator.normalize instead of raw, with an explicit
        // "null" for the absent case so normalize is never called with null.
        final String country = this.country;
        String normalize;
        if (country == null) {
            normalize = "null";
        }
        else {
            normalize = CountryValidator.normalize(country);
        }
        sb.append(normalize);
        sb.append(", fcmToken=");
        // The fcmToken value and the closing ')' suffix are appended by
        // MessageFormatter.appendWithSuffix, whose result becomes the returned string.
        return MessageFormatter.appendWithSuffix(sb, this.fcmToken, ')');
    }
    
    public static final class Companion
    {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
    
    /**
     * Serializer for the fifteen-element structure. The static descriptor fixes each element's
     * wire name and index, and childSerializers, deserialize and serialize all rely on those
     * indices.
     */
    public static final class $serializer implements GeneratedSerializer
    {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;
        
        static {
            INSTANCE = new $serializer();
            // The descriptor is named by the fully qualified class name and sized for exactly 15
            // elements. Changing the count means changing the mask arithmetic, the switch in
            // deserialize and the arrays that are indexed by element.
            final SerialDescriptorBase descriptorBase = new SerialDescriptorBase("dralalio.launcher.backend.analytics.singular.model.SingularClientSession", INSTANCE, 15);
            // The second argument marks the element optional. Elements 0, 1 and 11 to 14 are
            // optional, matching the bits the constructor does not require; elements 2 to 10 are
            // required, matching mask 0x7fc. The short names are the keys used on the wire.
            descriptorBase.addElement("aifa", true);
            descriptorBase.addElement("asid", true);
            descriptorBase.addElement("sdid", false);
            descriptorBase.addElement("ve", false);
            descriptorBase.addElement("ma", false);
            descriptorBase.addElement("mo", false);
            descriptorBase.addElement("lc", false);
            descriptorBase.addElement("bd", false);
            descriptorBase.addElement("install", false);
            descriptorBase.addElement("install_time", false);
            descriptorBase.addElement("update_time", false);
            descriptorBase.addElement("install_source", true);
            descriptorBase.addElement("install_ref", true);
            descriptorBase.addElement("country", true);
            descriptorBase.addElement("fcm", true);
            descriptor = descriptorBase;
        }
        
        private $serializer() {}
        
        @Override
        public final KSerializer[] childSerializers() {
            final StateRef[] countryCodeSerializers = SingularClientSession.countryCodeSerializers;
            final KSerializer serializer = StringCodec.INSTANCE;
            return new KSerializer[] { TextUtils2.nullable(serializer), TextUtils2.nullable(serializer), UuidSerializer.serializer, serializer, serializer, serializer, serializer, serializer, BooleanSerializer.serializer, LongSerializer.serializer, LongSerializer.serializer, TextUtils2.nullable(serializer), TextUtils2.nullable(SingularInstallReferrer.$serializer.INSTANCE), TextUtils2.nullable((KSerializer)countryCodeSerializers[13].getValue()), TextUtils2.nullable(serializer) };
        }
        
        @Override
        public final SingularClientSession deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            final StateRef[] countryCodeSerializers = SingularClientSession.countryCodeSerializers;
            // Loop flag: 1 while elements remain, set to 0 when the decoder reports the end of the
            // structure.
            int reading = 1;
            int presenceMask = 0;
            // Starting values for absent elements. Optional ones end up null through the
            // constructor anyway, and required ones cannot stay at these defaults because a
            // missing required bit fails construction.
            String advertisingId = null;
            String appSetId = null;
            UUID uuid = null;
            String osVersion = null;
            String manufacturer = null;
            String model = null;
            String locale = null;
            String deviceBuild = null;
            boolean install = false;
            long updateTime = 0L;
            long installTime = 0L;
            String installSource = null;
            SingularInstallReferrer installReferrer = null;
            String country = null;
            String fcmToken = null;
            while (reading != 0) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                switch (decodeElementIndex) {
                    case -1: {
                        reading = 0;
                        continue;
                    }
                    case 14: {
                        // Each case sets bit (1 << index): 16384 here for index 14, down to 0x1
                        // for index 0. The previous value is passed so a repeated element is
                        // decoded with the earlier one available to the serializer.
                        fcmToken = beginStructure.decodeNullableSerializableElement(descriptor, 14, StringCodec.INSTANCE, fcmToken);
                        presenceMask |= 16384;
                        continue;
                    }
                    case 13: {
                        // Country is decoded as a CountryValidator through the lazily created
                        // serializer, and any earlier string is rewrapped as the previous value. A
                        // null result clears the field, otherwise the wrapper's value string is
                        // kept.
                        final CountryValidator countryValidator = beginStructure.decodeNullableSerializableElement(descriptor, 13, (KSerializer)countryCodeSerializers[13].getValue(), (country == null) ? null : new CountryValidator(country));
                        if (countryValidator != null) {
                            country = countryValidator.value;
                        }
                        else {
                            country = null;
                        }
                        presenceMask |= 8192;
                        continue;
                    }
                    case 12: {
                        installReferrer = beginStructure.decodeNullableSerializableElement(descriptor, 12, SingularInstallReferrer.$serializer.INSTANCE, installReferrer);
                        presenceMask |= 4096;
                        continue;
                    }
                    case 11: {
                        installSource = beginStructure.decodeNullableSerializableElement(descriptor, 11, StringCodec.INSTANCE, installSource);
                        presenceMask |= 2048;
                        continue;
                    }
                    case 10: {
                        updateTime = beginStructure.decodeLongElement(descriptor, 10);
                        presenceMask |= 1024;
                        continue;
                    }
                    case 9: {
                        installTime = beginStructure.decodeLongElement(descriptor, 9);
                        presenceMask |= 512;
                        continue;
                    }
                    case 8: {
                        install = beginStructure.decodeBooleanElement(descriptor, 8);
                        presenceMask |= 256;
                        continue;
                    }
                    case 7: {
                        deviceBuild = beginStructure.decodeStringElement(descriptor, 7);
                        presenceMask |= 128;
                        continue;
                    }
                    case 6: {
                        locale = beginStructure.decodeStringElement(descriptor, 6);
                        presenceMask |= 64;
                        continue;
                    }
                    case 5: {
                        model = beginStructure.decodeStringElement(descriptor, 5);
                        presenceMask |= 32;
                        continue;
                    }
                    case 4: {
                        manufacturer = beginStructure.decodeStringElement(descriptor, 4);
                        presenceMask |= 16;
                        continue;
                    }
                    case 3: {
                        osVersion = beginStructure.decodeStringElement(descriptor, 3);
                        presenceMask |= 8;
                        continue;
                    }
                    case 2: {
                        // The device id is decoded through UuidSerializer as a non-nullable
                        // element, unlike the nullable optional strings.
                        uuid = beginStructure.decodeSerializableElement(descriptor, 2, UuidSerializer.serializer, uuid);
                        presenceMask |= 4;
                        continue;
                    }
                    case 1: {
                        appSetId = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringCodec.INSTANCE, appSetId);
                        presenceMask |= 2;
                        continue;
                    }
                    case 0: {
                        advertisingId = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringCodec.INSTANCE, advertisingId);
                        presenceMask |= 0x1;
                        continue;
                    }
                    default: {
                        // Any index outside 0 to 14 ends decoding with UnknownFieldException, so
                        // the switch must gain a case whenever the descriptor gains an element.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // endStructure must run before construction so the decoder can finish consuming the
            // structure.
            beginStructure.endStructure(descriptor);
            return new SingularClientSession(presenceMask, advertisingId, appSetId, uuid, osVersion, manufacturer, model, locale, deviceBuild, install, installTime, updateTime, installSource, installReferrer, country, fcmToken);
        }
        
        @Override
        public KSerializer[] typeParametersSerializers() {
            return StringUtils.emptySerializers;
        }
        
        /**
         * Writes elements in index order. Elements 2 to 10 are always written, while elements 0
         * and 11 to 14 are skipped when null, so absent optional values simply do not appear in
         * the output and decode back to null.
         */
        public final void serialize(final Encoder encoder, final SingularClientSession singularClientSession) {
            final SerialDescriptor serialDescriptor = $serializer.descriptor;
            final CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            final StateRef[] countryCodeSerializers = SingularClientSession.countryCodeSerializers;
            final String advertisingId = singularClientSession.advertisingId;
            final String country = singularClientSession.country;
            final String appSetId = singularClientSession.appSetId;
            if (advertisingId != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringCodec.INSTANCE, advertisingId);
            }
            // appSetId is also written when the format asks to encode defaults for element 1, so
            // it can appear as an explicit null. advertisingId and the later optional elements are
            // written only when non-null.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || appSetId != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringCodec.INSTANCE, appSetId);
            }
            beginStructure.encodeSerializableElement(serialDescriptor, 2, UuidSerializer.serializer, singularClientSession.singularDeviceId);
            beginStructure.encodeStringElement(serialDescriptor, 3, singularClientSession.osVersion);
            beginStructure.encodeStringElement(serialDescriptor, 4, singularClientSession.manufacturer);
            beginStructure.encodeStringElement(serialDescriptor, 5, singularClientSession.model);
            beginStructure.encodeStringElement(serialDescriptor, 6, singularClientSession.locale);
            beginStructure.encodeStringElement(serialDescriptor, 7, singularClientSession.deviceBuild);
            beginStructure.encodeBooleanElement(serialDescriptor, 8, singularClientSession.install);
            beginStructure.encodeLongElement(serialDescriptor, 9, singularClientSession.installTime);
            beginStructure.encodeLongElement(serialDescriptor, 10, singularClientSession.updateTime);
            final String installSource = singularClientSession.installSource;
            if (installSource != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 11, StringCodec.INSTANCE, installSource);
            }
            final SingularInstallReferrer installReferrer = singularClientSession.installReferrer;
            if (installReferrer != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 12, SingularInstallReferrer.$serializer.INSTANCE, installReferrer);
            }
            if (country != null) {
                // The country string is wrapped in a new CountryValidator and written with the
                // same lazily created serializer that deserialize uses, so both directions use one
                // representation.
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 13, (KSerializer)countryCodeSerializers[13].getValue(), new CountryValidator(country));
            }
            final String fcmToken = singularClientSession.fcmToken;
            if (fcmToken != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 14, StringCodec.INSTANCE, fcmToken);
            }
            beginStructure.endStructure(serialDescriptor);
        }
        
        @Override
        public void serialize(final Encoder encoder, final Object o) {
            serialize(encoder, (SingularClientSession)o);
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }
    }
}
