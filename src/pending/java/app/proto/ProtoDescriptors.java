/*
 * Declares twelve protobuf-lite extensions on several containing message types and lets a caller
 * register them in an ExtensionRegistryLite. The static block builds each extension once at class
 * load, in field order. registerAllExtensions then adds all twelve to the supplied registry. That
 * registration has to happen before messages carrying these fields are parsed with that registry,
 * or the fields are not read as typed extension values.
 */
package app.proto;

import app.metadata.DismissClickAction;
import app.metadata.DefaultValueMessage;
import app.metadata.AddBenfOtpResponseHandler;
import app.metadata.SalaryHistoryLoadHandler;
import app.metadata.ChangePinCallback;
import app.metadata.ExecuteCallback;
import app.metadata.Tf2PreAuthHandler;
import app.metadata.SdkLogger;
import app.metadata.DebouncedClickAction;
import app.metadata.AmlDocsUploadObserver;
import app.metadata.DeliveryOptionClickListener;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public abstract class ProtoDescriptors {

    /**
     * integerMessage is the only extension with a scalar int32 value; the other eleven all carry
     * message values.
     */
    public static final GeneratedMessageLite.GeneratedExtension integerMessage;
    public static final GeneratedMessageLite.GeneratedExtension stringMessage;
    public static final GeneratedMessageLite.GeneratedExtension listMessage;
    public static final GeneratedMessageLite.GeneratedExtension mapMessage;
    public static final GeneratedMessageLite.GeneratedExtension ruleMessage;
    public static final GeneratedMessageLite.GeneratedExtension ruleListMessage;
    public static final GeneratedMessageLite.GeneratedExtension signatureMessage;
    public static final GeneratedMessageLite.GeneratedExtension instanceMessage;
    public static final GeneratedMessageLite.GeneratedExtension tokenMessage;
    public static final GeneratedMessageLite.GeneratedExtension ruleSetMessage;
    public static final GeneratedMessageLite.GeneratedExtension recordMessage;
    public static final GeneratedMessageLite.GeneratedExtension offsetMessage;

    static {
        // Singular int32 extension at field number 151 on the AmlDocsUploadObserver type, with
        // default 0 and Integer as its value class.
        GeneratedMessageLite.GeneratedExtension createInitArray = GeneratedMessageLite.newSingularGeneratedExtension(AmlDocsUploadObserver.INSTANCE, 0, null, 151, WireFormat.FieldType.INT32, Integer.class);
        // Message prototype shared by every repeated extension below, so each element of those
        // lists is a DismissClickAction.
        DismissClickAction dismissClickAction = DismissClickAction.INSTANCE;
        integerMessage = createInitArray;
        // Field number 150 is reused across different containing types, which protobuf allows
        // because extension numbers are scoped to the message they extend.
        stringMessage = GeneratedMessageLite.newRepeatedGeneratedExtension(AddBenfOtpResponseHandler.INSTANCE, dismissClickAction, 150, WireFormat.FieldType.MESSAGE, DismissClickAction.class);
        listMessage = GeneratedMessageLite.newRepeatedGeneratedExtension(SalaryHistoryLoadHandler.INSTANCE, dismissClickAction, 150, WireFormat.FieldType.MESSAGE, DismissClickAction.class);
        mapMessage = GeneratedMessageLite.newRepeatedGeneratedExtension(DebouncedClickAction.INSTANCE, dismissClickAction, 150, WireFormat.FieldType.MESSAGE, DismissClickAction.class);
        // This one containing type gets four extensions: repeated fields 150, 152 and 153 plus
        // singular field 151. Their numbers must stay distinct within it.
        DeliveryOptionClickListener deliveryOptionClickListener = DeliveryOptionClickListener.INSTANCE;
        ruleMessage = GeneratedMessageLite.newRepeatedGeneratedExtension(deliveryOptionClickListener, dismissClickAction, 150, WireFormat.FieldType.MESSAGE, DismissClickAction.class);
        ruleListMessage = GeneratedMessageLite.newRepeatedGeneratedExtension(deliveryOptionClickListener, dismissClickAction, 152, WireFormat.FieldType.MESSAGE, DismissClickAction.class);
        signatureMessage = GeneratedMessageLite.newRepeatedGeneratedExtension(deliveryOptionClickListener, dismissClickAction, 153, WireFormat.FieldType.MESSAGE, DismissClickAction.class);
        DefaultValueMessage defaultValueMessage = DefaultValueMessage.INSTANCE;
        // Both the default value and the message prototype are DefaultValueMessage.INSTANCE, so
        // reading an absent field returns that instance.
        instanceMessage = GeneratedMessageLite.newSingularGeneratedExtension(deliveryOptionClickListener, defaultValueMessage, defaultValueMessage, 151, WireFormat.FieldType.MESSAGE, DefaultValueMessage.class);
        // The last four extensions follow the same repeated field-150 pattern on other containing
        // types.
        tokenMessage = GeneratedMessageLite.newRepeatedGeneratedExtension(ExecuteCallback.INSTANCE, dismissClickAction, 150, WireFormat.FieldType.MESSAGE, DismissClickAction.class);
        ruleSetMessage = GeneratedMessageLite.newRepeatedGeneratedExtension(SdkLogger.INSTANCE, dismissClickAction, 150, WireFormat.FieldType.MESSAGE, DismissClickAction.class);
        recordMessage = GeneratedMessageLite.newRepeatedGeneratedExtension(ChangePinCallback.INSTANCE, dismissClickAction, 150, WireFormat.FieldType.MESSAGE, DismissClickAction.class);
        offsetMessage = GeneratedMessageLite.newRepeatedGeneratedExtension(Tf2PreAuthHandler.INSTANCE, dismissClickAction, 150, WireFormat.FieldType.MESSAGE, DismissClickAction.class);
    }

    /**
     * Calling this static method first runs the static block, so every field is set before the
     * registry receives them, one by one in declaration order.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(integerMessage);
        registry.add(stringMessage);
        registry.add(listMessage);
        registry.add(mapMessage);
        registry.add(ruleMessage);
        registry.add(ruleListMessage);
        registry.add(signatureMessage);
        registry.add(instanceMessage);
        registry.add(tokenMessage);
        registry.add(ruleSetMessage);
        registry.add(recordMessage);
        registry.add(offsetMessage);
    }

}
