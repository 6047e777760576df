/*
 * Immutable value holder for device hardware details (architecture, model, cores, RAM, disk space,
 * simulator flag, state, manufacturer and model class). It has field-by-field equality, a matching
 * hash and a readable toString.
 */
package app.core;

public final class DeviceInfo2 extends DeviceInfo {
    public final int arch;
    public final long diskSpace;
    public final int cores;
    public final int state;
    public final long ram;
    public final boolean simulator;
    public final String modelClass;
    public final String model;
    public final String manufacturer;

    public DeviceInfo2(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    /**
     * Equal only when all nine fields match; the string fields are compared with equals.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DeviceInfo) {
            DeviceInfo2 h = (DeviceInfo2) ((DeviceInfo) obj);
            return this.arch == h.arch && this.model.equals(h.model) && this.cores == h.cores && this.ram == h.ram && this.diskSpace == h.diskSpace && this.simulator == h.simulator && this.state == h.state && this.manufacturer.equals(h.manufacturer) && this.modelClass.equals(h.modelClass);
        }
        return false;
    }

    /**
     * Each field is XOR-mixed into a running value that is multiplied by 1000003 between steps, so
     * both field order and values affect the result. Longs fold their high and low 32 bits
     * together with XOR. The boolean contributes 1231 or 1237, the same values as
     * Boolean.hashCode.
     */
    public final int hashCode() {
        int hashCode = (((((this.arch ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.cores) * 1000003;
        long ram2 = this.ram;
        int hashCode2 = (hashCode ^ ((int) (ram2 ^ (ram2 >>> 32)))) * 1000003;
        long disk = this.diskSpace;
        return ((((((((hashCode2 ^ ((int) (disk ^ (disk >>> 32)))) * 1000003) ^ (this.simulator ? 1231 : 1237)) * 1000003) ^ this.state) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.modelClass.hashCode();
    }

    /**
     * Produces "Device{arch=..., model=..., ..., modelClass=...}" with the fields in declaration
     * order, and the closing brace comes from appendTail.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Device{arch=");
        sb.append(this.arch);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", cores=");
        sb.append(this.cores);
        sb.append(", ram=");
        sb.append(this.ram);
        sb.append(", diskSpace=");
        sb.append(this.diskSpace);
        sb.append(", simulator=");
        sb.append(this.simulator);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", modelClass=");
        return Appenders.appendTail(sb, this.modelClass, "}");
    }
}
